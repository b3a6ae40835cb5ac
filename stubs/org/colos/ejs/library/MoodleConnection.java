// Stand-in (stubs/) for the simulation library's Moodle connection: nothing in this project calls
// more of it than its constructor, so it only keeps the applet and simulation it serves.
package org.colos.ejs.library;

public class MoodleConnection {
	private final LauncherApplet applet;
	private final Simulation simulation;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.applet = applet;
		this.simulation = simulation;
	}
}
