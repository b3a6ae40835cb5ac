// Stand-in (stubs/) for the simulation library's Moodle connection: nothing in this project calls
// more of it than its constructor, so it keeps nothing.
package org.colos.ejs.library;

public class MoodleConnection {
	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
	}
}
