// Stand-in (stubs/) for the display library's runtime settings: written from what this project calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Whether the library's tools load; this stand-in has none of them */
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;

	private static boolean launcherMode;

	/**
	 * The Swing look and feel of the given name (an installed one's name or a class name); decorateWindows: whether the look and feel draws the windows' borders and title bars.
	 */
	public static void setLookAndFeel(boolean decorateWindows, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		}
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Look and feel not found: " + name);
		}
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
	}

	/** In launcher mode, closing a window does not end the program */
	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	public static boolean isLauncherMode() { return launcherMode; }
}
