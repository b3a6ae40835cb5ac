// Stand-in (stubs/) for the simulation library's window element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of a view. While windows are kept hidden none shows; once they are not, every window
 * whose visible property is true shows, but for one whose content has been captured elsewhere.
 */
public abstract class ControlWindow extends ControlElement {
	private static final List<ControlWindow> windows = new ArrayList<ControlWindow>();
	private static boolean keepHidden;

	private boolean visible;
	private boolean captured;

	protected ControlWindow() {
		synchronized (windows) { windows.add(this); }
	}

	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (hidden) return;
		SwingUtilities.invokeLater(() -> {
			List<ControlWindow> all;
			synchronized (windows) { all = new ArrayList<ControlWindow>(windows); }
			for (ControlWindow window : all) window.showIfVisible();
		});
	}

	/** The window itself, or null when the view builds it into a panel */
	protected abstract Window getWindow();

	protected void setVisible(boolean visible) {
		this.visible = visible;
		showIfVisible();
	}

	private void showIfVisible() {
		Window window = getWindow();
		if (window == null) return;
		if (!visible) window.setVisible(false);
		else if (!keepHidden && !captured && !window.isShowing()) window.setVisible(true);
	}

	/** The content shows in the caller's container from now on, and the window never shows on its own */
	public Component capture() {
		captured = true;
		if (getWindow() != null) getWindow().setVisible(false);
		return getContent();
	}

	public void dispose() {
		synchronized (windows) { windows.remove(this); }
		if (getWindow() != null) getWindow().dispose();
	}
}
