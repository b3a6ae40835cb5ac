package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * An example host for the applet: it does the part of the page that holds an applet, and no more.
 * It gives the applet a stub whose code base is the working folder and whose parameters are the
 * name=value arguments (e.g. locale=es), shows it in a window of the applet's size, calls init()
 * and start(), and stop() and destroy() when that window closes.
 */
@SuppressWarnings({"deprecation", "removal"})
public class ThrowingPackageFromAnAirplaneAppletExample {

	// Arguments without '=', or starting with it, are skipped; a name given twice keeps its last
	// value.
	public static void main(String[] args) throws Exception {
		Map<String,String> parameters = new HashMap<String,String>();
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (equals > 0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
		}
		// The window is built on the event thread, and main returns only once it shows.
		SwingUtilities.invokeAndWait(() -> host(parameters));
	}

	/** Shows the applet with these page parameters in a window of its own, which it returns */
	static JFrame host(Map<String,String> parameters) {
		ThrowingPackageFromAnAirplaneApplet applet = new ThrowingPackageFromAnAirplaneApplet();
		applet.setStub(new Stub(parameters));
		JFrame frame = new JFrame("Throwing a package from an airplane (applet)");
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// This runs before DISPOSE_ON_CLOSE disposes the frame, so the applet stops and is
				// destroyed while still in its window, stop() first as a browser would.
				applet.stop();
				applet.destroy();
			}
		});
		// Set before pack(), so the frame is sized to fit the applet.
		applet.setPreferredSize(ThrowingPackageFromAnAirplane._getEjsAppletDimension());
		frame.add(applet);
		frame.pack();
		// The applet is already in the frame when init() runs, so getParentFrame() finds the
		// frame.
		applet.init();
		applet.start();
		frame.setVisible(true);
		return frame;
	}

	/** What the page gives its applet: the code base and the parameters */
	static class Stub implements AppletStub {
		private final Map<String,String> parameters;

		Stub(Map<String,String> parameters) { this.parameters = parameters; }

		@Override
		public boolean isActive() { return true; }

		@Override
		public URL getDocumentBase() { return getCodeBase(); }

		@Override
		public URL getCodeBase() {
			// This is the working folder at the time of each call.
			try { return Paths.get("").toAbsolutePath().toUri().toURL(); }
			catch (MalformedURLException exc) { throw new IllegalStateException(exc); }
		}

		/**
		 * A name the page does not give returns null.
		 */
		@Override
		public String getParameter(String name) { return parameters.get(name); }

		/** No page: nothing here asks for one */
		@Override
		public AppletContext getAppletContext() { return null; }

		/** The window keeps the applet's size */
		@Override
		public void appletResize(int width, int height) { }
	}
}
