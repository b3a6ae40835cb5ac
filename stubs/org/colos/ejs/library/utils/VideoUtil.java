// Stand-in (stubs/) for the simulation library's video tool: this project only creates it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
