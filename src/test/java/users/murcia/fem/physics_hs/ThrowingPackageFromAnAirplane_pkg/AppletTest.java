/*
 * Runs the applet in the example host, and also bare with only a stub, and embeds the model pane
 * in a plain frame. The model, the simulation and its moodle field are read through the library's
 * protected fields by reflection. Each applet's model is handed to start, so the inherited
 * after-each exit ends its simulation. The host test clears model itself after it closes the
 * window.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;

/** The applet in a host, with its page parameters, and the model embedded in another window */
@SuppressWarnings({"deprecation", "removal"})
class AppletTest extends ModelTestSupport {
	// These are the six page parameters that, given together, leave a non-null moodle field. The
	// five-of-six test drops each one in turn.
	private static final String[] MOODLE = { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" };

	@Test
	void theAppletRunsTheSimulationInsideTheHostsWindowInThePagesLanguage() throws Exception {
		Map<String,String> parameters = new HashMap<String,String>();
		parameters.put("locale", "es");
		JFrame[] host = new JFrame[1];
		// host builds, inits and starts the applet, so it runs on the event thread. The one-slot
		// array carries the frame out of the lambda.
		onEdt(() -> host[0] = ThrowingPackageFromAnAirplaneAppletExample.host(parameters));
		ThrowingPackageFromAnAirplaneApplet applet = (ThrowingPackageFromAnAirplaneApplet) host[0].getContentPane().getComponent(0);
		// Reads the model the applet built from LauncherApplet's protected _model field.
		start((ThrowingPackageFromAnAirplane) field(LauncherApplet.class, "_model", applet));
		assertSame(host[0], SwingUtilities.getWindowAncestor(view.tabbedPanel));
		assertTrue(view.tabbedPanel.isShowing());
		assertEquals("Visto desde la isla", view.tabbedPanel.getTitleAt(0));
		assertEquals("Rozamiento del aire", view.frictionOnnew.getText());
		assertTrue(model._isPlaying());
		click(view.throwButton);
		// Pausing means the ten clicks on the step button alone decide how far the package has
		// fallen.
		model._pause();
		steps(10);
		assertTrue(model.yPackage < model.yAirplane);
		assertNull(moodle(applet));
		// Closing the host window runs the listener's stop() and destroy(), after which the model
		// must no longer play.
		onEdt(() -> host[0].dispatchEvent(new WindowEvent(host[0], WindowEvent.WINDOW_CLOSING)));
		assertFalse(model._isPlaying());
		// Cleared so the inherited after-each exit skips onExit for a model the applet has already
		// destroyed.
		model = null;
	}

	@Test
	void withoutAFrameTheMainWindowIsCapturedAndNeverShows() throws Exception {
		ThrowingPackageFromAnAirplaneApplet applet = applet(MOODLE);
		assertNotNull(moodle(applet));
		assertTrue(SwingUtilities.isDescendingFrom(view.tabbedPanel, applet));
		// An empty task on the event thread waits until everything queued there before it has run.
		onEdt(() -> { });
		assertFalse(view.mainFrame.isShowing());
		// No locale parameter is given, so the texts stay in English.
		assertEquals("As seen from the island", view.tabbedPanel.getTitleAt(0));
	}

	@Test
	void fiveOfTheSixPageParametersMakeNoMoodleConnection() throws Exception {
		for (int missing = 0; missing < MOODLE.length; missing++) {
			// A fresh copy is made each round because List.of is immutable. remove(int) then drops
			// the name at that index.
			List<String> five = new ArrayList<String>(List.of(MOODLE));
			five.remove(missing);
			assertNull(moodle(applet(five.toArray(new String[0]))));
			// Ends each applet's simulation before the next one starts, since the after-each exit
			// only reaches the last.
			exit();
		}
	}

	@Test
	void theModelPaneRunsInsideTheCallersWindow() throws Exception {
		JFrame frame = new JFrame();
		// The pane is built for the caller's frame with no arguments. It is then added and shown
		// on the event thread.
		JComponent pane = ThrowingPackageFromAnAirplane.getModelPane(new String[0], frame);
		onEdt(() -> {
			frame.add(pane);
			frame.pack();
			frame.setVisible(true);
		});
		JTabbedPane tabs = find(pane, JTabbedPane.class).get(0);
		assertEquals("As seen from the island", tabs.getTitleAt(0));
		assertEquals("As seen from a companion plane", tabs.getTitleAt(1));
		List<JTextField> fields = find(pane, JTextField.class);
		// find returns the fields depth first in child order. The one at index 2 must change over
		// 300 ms, which shows the model plays inside the pane.
		assertEquals(6, fields.size());
		String time = fields.get(2).getText();
		Thread.sleep(300);
		assertFalse(time.equals(fields.get(2).getText()));
		onEdt(frame::dispose);
	}

	/** An applet not in a frame, given a stub with these parameters, after init() */
	private ThrowingPackageFromAnAirplaneApplet applet(String... names) {
		// Every parameter gets the value "1", so the tests vary only which names are present.
		Map<String,String> parameters = new HashMap<String,String>();
		for (String name : names) parameters.put(name, "1");
		ThrowingPackageFromAnAirplaneApplet applet = new ThrowingPackageFromAnAirplaneApplet();
		applet.setStub(new ThrowingPackageFromAnAirplaneAppletExample.Stub(parameters));
		// init builds the model and its view, so it runs on the event thread.
		onEdt(applet::init);
		start((ThrowingPackageFromAnAirplane) field(LauncherApplet.class, "_model", applet));
		return applet;
	}

	private static Object moodle(ThrowingPackageFromAnAirplaneApplet applet) {
		// Goes from the applet's protected _simulation field to that simulation's moodle field.
		// The tests treat null as no connection made.
		return field(Simulation.class, "moodle", field(LauncherApplet.class, "_simulation", applet));
	}

	/** A protected field of the library's that no caller outside it reads */
	private static Object field(Class<?> owner, String name, Object object) {
		// A reflection failure becomes an AssertionError, so a renamed field fails the test
		// without every caller declaring checked exceptions.
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException exc) {
			throw new AssertionError(exc);
		}
	}

	// Collects every component of the type, depth first and in child order, nested containers
	// included. That order fixes the index each text field gets.
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) found.add(type.cast(component));
			if (component instanceof Container) found.addAll(find((Container) component, type));
		}
		return found;
	}
}
