// Stand-in (stubs/) for the simulation library's frame element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A JFrame; or, when the view embeds it for its caller, a panel that no window of its own shows.
 * Closing a frame whose exit property is true ends the program after the simulation's onExit(),
 * but in launcher mode or in an applet.
 */
public class ControlFrame extends ControlWindow {
	private JFrame frame;
	private JPanel panel;
	private boolean exit;

	@Override
	public Object getObject() {
		if (frame == null && panel == null) {
			if (isEmbedded()) panel = new JPanel(new BorderLayout());
			else {
				frame = new JFrame();
				frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				frame.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosing(WindowEvent e) { close(); }
				});
			}
		}
		return frame != null ? frame : panel;
	}

	@Override
	protected Window getWindow() {
		getObject();
		return frame;
	}

	@Override
	protected Component getContent() {
		getObject();
		return frame != null ? frame.getContentPane() : panel;
	}

	@Override
	protected Component getComponent() { return getContent(); }

	@Override
	protected Container getContainer() { return (Container) getContent(); }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "title":
			if (frame != null) frame.setTitle(toText(value));
			break;
		case "layout":
			getContainer().setLayout(toLayout(value));
			break;
		case "visible":
			setVisible(toBoolean(value));
			break;
		case "location":
			Point origin = EjsControl.getDefaultScreenOrigin();
			int[] location = pair(value);
			if (frame != null) frame.setLocation(origin.x + location[0], origin.y + location[1]);
			break;
		case "size":
			int[] size = pair(value);
			if (frame != null) frame.setSize(size[0], size[1]);
			else panel.setPreferredSize(new Dimension(size[0], size[1]));
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		default:
			super.apply(property, value);
		}
	}

	private void close() {
		if (!exit) {
			frame.setVisible(false);
			return;
		}
		getSimulation().onExit();
		if (!OSPRuntime.isLauncherMode() && !getSimulation().getModel()._isApplet()) System.exit(0);
	}

	private static int[] pair(Object value) {
		String[] parts = toText(value).split(",");
		return new int[] { (int) toDouble(parts[0].trim()), (int) toDouble(parts[1].trim()) };
	}
}
