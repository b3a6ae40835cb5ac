// Stand-in (stubs/) for the simulation library's sound element: this project never gives it a sound
// file, so it is only the check box that follows its variable.
package org.colos.ejs.library.control.swing;

public class ControlSound extends ControlCheckBox {
}
