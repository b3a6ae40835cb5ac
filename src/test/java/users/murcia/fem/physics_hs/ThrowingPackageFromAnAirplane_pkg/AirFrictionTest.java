/*
 * Lands a package once without air friction, then resets, turns friction on and throws again. It
 * compares the two landings, the fall time and the fastest downward speed the package reached.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Air friction */
class AirFrictionTest extends ModelTestSupport {

	@Test
	void frictionSlowsTheFallAndLandsThePackageBehind() {
		start();
		click(view.throwButton);
		stepUntilImpact(400);
		double landingWithout = model.xPackage;
		click(view.resetButton);
		// Reset leaves the model playing, so it is paused before the steps are taken by hand.
		model._pause();
		click(view.frictionOnnew);
		assertTrue(model.frictionOn);
		click(view.throwButton);
		double fastest = 0;
		for (int i = 0; i < 400 && !model.impact; i++) {
			model._step();
			// vyPackage is negative while the package falls, so its negation is the downward
			// speed.
			fastest = Math.max(fastest, -model.vyPackage);
		}
		assertTrue(model.impact);
		assertEquals(10.8, model.tThrow, 0.1);
		assertTrue(fastest < 98.0, "terminal speed m g / friction is 98 m/s: " + fastest);
		assertTrue(model.xPackage < landingWithout);
		assertTrue(model.xPackage < model.xAirplane);
	}
}
