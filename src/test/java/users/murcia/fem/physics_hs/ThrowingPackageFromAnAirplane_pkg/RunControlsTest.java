/*
 * Drives the model through its buttons and fields. The tests step by hand, so times and positions
 * follow from a 0.05 s step at 50 m/s: one step moves the plane 2.5 m, and 400 steps reach 20 s.
 * The play tests sleep and compare elapsed model time instead. The closing test runs this class's
 * main in a separate JVM. Closing that main window has to end the whole program, which would take
 * the test runner with it.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

/** Start, the run controls, the fields and the readouts */
class RunControlsTest extends ModelTestSupport {

	@Test
	void theProgramShowsItsWindowAndFliesAtOnce() throws Exception {
		// Runs as the program's main would, so the constructor with arguments shows the window and
		// plays at once.
		ThrowingPackageFromAnAirplane._common_initialization(new String[0]);
		start(new ThrowingPackageFromAnAirplane(new String[0]));
		// Flushes the event thread so the window has been shown before it is measured.
		onEdt(() -> { });
		JFrame frame = (JFrame) view.mainFrame;
		assertTrue(frame.isShowing());
		assertEquals("Throwing a package from an airplane", frame.getTitle());
		assertEquals(775, frame.getWidth());
		assertEquals(501, frame.getHeight());
		assertEquals(22, frame.getY());
		assertTrue(view.tabbedPanel.isShowing() && view.fieldTime.isShowing() && view.throwButton.isShowing());
		// Half a second of real time lets play advance t and the plane.
		Thread.sleep(500);
		assertTrue(model._isPlaying());
		assertTrue(model.t > 0 && model.xAirplane > 0);
	}

	@Test
	void stepAdvancesOneStepAndTheReadoutsFollow() {
		start();
		steps(1);
		// One step is 0.05 s, and at 50 m/s that moves the plane 2.5 m.
		assertEquals(0.05, model.t, 1e-12);
		assertEquals(2.5, model.xAirplane, 1e-12);
		assertEquals("0.05", view.fieldTime.getText());
		// 797.50 is 800 minus the plane's 2.5 m, shown to two decimals.
		assertEquals("797.50", view.fieldDistance.getText());
		assertEquals("9.8", view.fieldGravity.getText());
		// Nothing has been released yet, so the throw time reads zero.
		assertEquals("0.00", view.fieldThrowTime.getText());
	}

	@Test
	void playPauseButtonRunsAndStopsAndShowsTheState() throws Exception {
		start();
		// The icon's description ends with its image file, and play.gif shows while the model is
		// paused.
		assertTrue(((ImageIcon) view.twoStatesButton.getIcon()).getDescription().endsWith("play.gif"));
		click(view.twoStatesButton);
		assertTrue(model._isPlaying());
		assertTrue(((ImageIcon) view.twoStatesButton.getIcon()).getDescription().endsWith("pause.gif"));
		// Lets the model run first, so there is a nonzero t to freeze.
		Thread.sleep(300);
		click(view.twoStatesButton);
		assertFalse(model._isPlaying());
		assertTrue(((ImageIcon) view.twoStatesButton.getIcon()).getDescription().endsWith("play.gif"));
		double stopped = model.t;
		assertTrue(stopped > 0);
		// t must not move while the model is paused.
		Thread.sleep(200);
		assertEquals(stopped, model.t);
	}

	@Test
	void resetPutsEveryVariableBackAndPlays() {
		start();
		// The new altitude and the release are both things reset must undo.
		type(view.fieldAltitude, "300");
		click(view.throwButton);
		steps(3);
		// message is set directly, as if the end event had fired, so the test can check that reset
		// clears it.
		model.message = "end";
		click(view.resetButton);
		assertEquals(0.0, model.t);
		assertEquals(0.0, model.xAirplane);
		assertEquals(420.0, model.yAirplane);
		assertEquals(420.0, model.yPackage);
		assertFalse(model.throwPackage);
		assertEquals("", model.message);
		// The field shows the initial 420 again, with no decimals.
		assertEquals("420", view.fieldAltitude.getText());
		assertTrue(model._isPlaying());
	}

	@Test
	void releasedPackageFallsToTheImpactAtTenMetres() {
		start();
		// Four steps put the plane at 10 m, which is where the package is released.
		steps(4);
		click(view.throwButton);
		assertEquals(10.0, model.xPackage, 1e-9);
		stepUntilImpact(400);
		assertTrue(model.impact);
		assertEquals(10.0, model.yPackage, 0.01);
		// The package is released at 420 m and lands at 10 m. A 410 m fall without friction takes
		// sqrt(2·410/9.8) ≈ 9.15 s. It keeps the plane's 50 m/s, so it lands at x ≈ 10 + 50·9.15 ≈
		// 467 m.
		assertEquals(Math.sqrt(2 * 410 / 9.8), model.tThrow, 0.005);
		assertEquals(10.0 + 50 * model.tThrow, model.xPackage, 0.01);
		assertEquals("9.15", view.fieldThrowTime.getText());
		double landed = model.xPackage;
		// Further steps must leave the landed package where it is.
		steps(5);
		assertEquals(landed, model.xPackage);
	}

	@Test
	void noImpactWithoutARelease() {
		start();
		// 300 steps is 15 s, still short of the 20 s end, and the package is never thrown.
		steps(300);
		assertFalse(model.impact);
		assertEquals(420.0, model.yPackage);
		assertEquals(0.0, model.tThrow);
	}

	@Test
	void aSecondReleaseStartsAgainFromThePlane() {
		start();
		click(view.throwButton);
		stepUntilImpact(400);
		// A second release after the impact puts the package back at the plane's position, with no
		// vertical speed.
		click(view.throwButton);
		assertFalse(model.impact);
		assertEquals(0.0, model.tThrow);
		assertEquals(model.xAirplane, model.xPackage);
		assertEquals(420.0, model.yPackage);
		assertEquals(0.0, model.vyPackage);
		steps(1);
		assertTrue(model.yPackage < 420.0);
	}

	@Test
	void slowMotionRunsFiveFramesASecondInsteadOfTwenty() throws Exception {
		start();
		// At 20 frames a second, one real second advances t by about 20 × 0.05 = 1 s. In slow
		// motion, at 5 frames, it advances about 0.25 s.
		click(view.slowMotion);
		double slow = playFor(1000);
		click(view.slowMotion);
		double normal = playFor(1000);
		assertEquals(0.25, slow, 0.15);
		assertTrue(normal > 0.6, "20 frames a second: " + normal);
	}

	private double playFor(long milliseconds) throws Exception {
		double before = model.t;
		model._play();
		Thread.sleep(milliseconds);
		model._pause();
		// Flushes the event thread before t is read.
		onEdt(() -> { });
		return model.t - before;
	}

	@Test
	void altitudeAndSpeedFieldsSetThePlaneAndIgnoreText() {
		start();
		type(view.fieldAltitude, "300");
		// Altitude 300 sets the plane's height. Speed 100 makes one step move the plane 5 m.
		type(view.fieldVelocity, "100");
		assertEquals(300.0, model.yAirplane);
		steps(1);
		assertEquals(5.0, model.xAirplane, 1e-12);
		click(view.throwButton);
		assertEquals(300.0, model.yPackage);
		assertEquals(100.0, model.vxPackage);
		// Text that is not a number is rejected. The height stays the same and the field shows the
		// last valid value again.
		type(view.fieldAltitude, "abc");
		assertEquals(300.0, model.yAirplane);
		assertEquals("300", view.fieldAltitude.getText());
	}

	@Test
	void theEndEventWritesTheMessageAtTwentySeconds() {
		start();
		// 399 steps is 19.95 s. The 400th step reaches 20 s, and that is when the end event writes
		// the message.
		steps(399);
		assertEquals("", model.message);
		steps(1);
		assertEquals(20.0, model.t, 1e-9);
		assertEquals("The plane has reached the end of its flight. Press reset to fly again.", model.message);
	}

	@Test
	void lookAndFeelArguments() throws Exception {
		try {
			// -_lookAndFeel picks the look and feel by name. Windows are decorated unless
			// -_doNotDecorateWindows is given too.
			ThrowingPackageFromAnAirplane._common_initialization(new String[] { "-_lookAndFeel", "Nimbus" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
			ThrowingPackageFromAnAirplane._common_initialization(new String[] { "-_lookAndFeel", "Metal", "-_doNotDecorateWindows" });
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		} finally {
			// Restores Metal without decoration so later tests in the same JVM see the usual
			// defaults.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			JFrame.setDefaultLookAndFeelDecorated(false);
		}
	}

	@Test
	void closingTheMainWindowEndsTheProgram() throws Exception {
		// Starts this class's main in a new JVM on the same classpath, sharing the test's input
		// and output.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), RunControlsTest.class.getName()).inheritIO().start();
		// The process must end within 60 s with exit code 0. If closing the window does not end it
		// first, main exits with 3.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
	}

	/** Starts the program as its main does, closes its main window, and fails if that does not end it */
	public static void main(String[] args) throws Exception {
		ThrowingPackageFromAnAirplane._common_initialization(args);
		ThrowingPackageFromAnAirplane model = new ThrowingPackageFromAnAirplane(args);
		onEdt(() -> {
			Window window = (Window) model._view.mainFrame;
			window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		});
		// Gives the close 20 s to end the program. Reaching exit(3) means it did not.
		Thread.sleep(20000);
		System.exit(3);
	}
}
