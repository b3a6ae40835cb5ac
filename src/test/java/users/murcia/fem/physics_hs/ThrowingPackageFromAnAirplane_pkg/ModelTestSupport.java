package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * A model from the no-argument constructor, which builds it paused (the program's main plays at
 * once), and the user's hand on its widgets
 */
abstract class ModelTestSupport {
	ThrowingPackageFromAnAirplane model;
	ThrowingPackageFromAnAirplaneView view;

	/** What the program's main and getModelPane do before they build the model */
	@BeforeAll
	static void commonInitialization() { ThrowingPackageFromAnAirplane._common_initialization(null); }

	ThrowingPackageFromAnAirplane start(ThrowingPackageFromAnAirplane started) {
		model = started;
		view = model._view;
		return model;
	}

	ThrowingPackageFromAnAirplane start() { return start(new ThrowingPackageFromAnAirplane()); }

	@AfterEach
	void exit() {
		// A test sets model to null when it has already ended the simulation itself.
		if (model != null) model.getSimulation().onExit();
	}

	static void onEdt(Runnable action) {
		try { SwingUtilities.invokeAndWait(action); }
		catch (Exception exc) { throw new AssertionError(exc); }
	}

	/**
	 * A click with no press time, on the event thread.
	 */
	static void click(AbstractButton button) { onEdt(() -> button.doClick(0)); }

	/** Types the text into the field and presses Enter */
	static void type(JTextField field, String text) {
		onEdt(() -> {
			field.setText(text);
			// Fires the field's action, as Enter would.
			field.postActionEvent();
		});
	}

	void steps(int count) {
		// Each step goes through the view's step button, as the user's would; stepUntilImpact
		// calls the model directly.
		for (int i = 0; i < count; i++) click(view.stepButton);
	}

	/** Steps until the package has hit the ground, at most the given number of steps */
	void stepUntilImpact(int maximum) {
		// It stops at the first impact or after maximum steps, so callers check impact afterwards.
		for (int i = 0; i < maximum && !model.impact; i++) model._step();
	}
}
