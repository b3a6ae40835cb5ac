// Stand-in (stubs/) for the simulation library's applet base: written from what this project's applet calls.
// The host that loads an applet (a browser's plug-in) is not part of it: the host gives the applet its stub.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/** An applet that runs a model inside its own content */
@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
	protected Model _model;
	protected Simulation _simulation;
	protected View _view;

	/** The frame that holds the applet, or null */
	public Frame getParentFrame() {
		Container container = getParent();
		while (container != null && !(container instanceof Frame)) container = container.getParent();
		return (Frame) container;
	}

	/** The named window's content shows inside the applet, and that window never shows on its own */
	public void captureWindow(Model model, String name) {
		ControlWindow window = (ControlWindow) ((EjsControl) model._getView()).getElement(name);
		getContentPane().add(window.capture(), BorderLayout.CENTER);
		getContentPane().validate();
	}
}
