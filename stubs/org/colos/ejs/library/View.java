// Stand-in (stubs/) for the simulation library's View: written from what this project calls.
package org.colos.ejs.library;

import java.awt.Component;

/** What the simulation and the model ask of a view */
public interface View {
	/** The element's component; for a window, its content pane */
	Component getComponent(String name);

	/** Empties every trail */
	void resetTraces();

	void reset();

	/** Empties the trails */
	void initialize();

	/** Takes the model's values and shows them */
	void update();
}
