/*
 * Chooses each ODE solver of the Evolution page by its display name and checks that the fall from
 * a release at t = 0 comes out the same. Pages are also switched off by name so their effects
 * disappear. The engine in use is read by reflection, from the model's _ODEi_evolution1 field and
 * then that object's __solver field.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerlet;

/** Choosing the ODE solver, and enabling or disabling a page */
class SolversAndPagesTest extends ModelTestSupport {
	private static final String SOLVERS = "org.opensourcephysics.numerics.ode_solvers.";
	/**
	 * Each pair is a display name and the class path below SOLVERS. Runge-Kutta and RK4 both
	 * choose RK4.
	 */
	private static final String[][] NAMES = { { "Euler", "rk.Euler" }, { "Euler-Richardson", "rk.EulerRichardson" },
		{ "Runge-Kutta", "rk.RK4" }, { "RK4", "rk.RK4" }, { "Bogacki-Shampine", "rk.BogackiShampine23" },
		{ "Cash-Karp", "rk.CashKarp45" }, { "Fehlberg 7(8)", "rk.Fehlberg78" }, { "Fehlberg 8", "rk.Fehlberg8" },
		{ "Dopri5", "rk.Dopri5" }, { "Dormand-Prince 8(5,3)", "rk.Dopri853" }, { "Radau5", "rk.Radau5" },
		{ "Velocity Verlet", "symplectic.VelocityVerlet" } };

	@Test
	void eachNameChoosesItsSolverAndTheFallStopsAtTheImpact() {
		start();
		for (String[] name : NAMES) {
			// Reset and then pause, so each solver starts from t = 0 and is stepped by hand.
			click(view.resetButton);
			model._pause();
			// _setSolverClass returns the full name of the class it picked.
			assertEquals(SOLVERS + name[1], model._setSolverClass("Evolution", name[0]));
			// Euler is off by its first-order error
			assertFallFromTheStart(SOLVERS + name[1], name[0].equals("Euler") ? 9.17 : 9.147);
		}
		click(view.resetButton);
		model._pause();
		// The overload that takes a class is checked once, with Velocity Verlet.
		model._setSolverClass("Evolution", VelocityVerlet.class);
		assertFallFromTheStart(VelocityVerlet.class.getName(), 9.147);
	}

	/** Releases the package at t = 0 and checks the plane, the impact and the fall that the solver gives */
	private void assertFallFromTheStart(String solverClass, double fallTime) {
		assertEquals(solverClass, solverInUse().getClass().getName());
		click(view.throwButton);
		stepUntilImpact(400);
		assertTrue(model.impact, solverClass);
		// Whatever the solver, the plane flies at 50 m/s from x = 0.
		assertEquals(50 * model.t, model.xAirplane, 1e-6, solverClass);
		assertEquals(10.0, model.yPackage, 0.002, solverClass);
		// 9.147 s is sqrt(2·410/9.8), the fall from 420 m to the 10 m impact height.
		assertEquals(fallTime, model.tThrow, 0.01, solverClass);
		assertEquals(50 * model.tThrow, model.xPackage, 1e-6, solverClass);
	}

	@Test
	void anUnknownNameKeepsTheSolver() {
		start();
		SolverEngine before = solverInUse();
		// Leapfrog is not a known name, so null comes back and the same engine object stays in
		// place.
		assertNull(model._setSolverClass("Evolution", "Leapfrog"));
		assertSame(before, solverInUse());
	}

	@Test
	void disabledPagesDoNothing() {
		start();
		// With Evolution off, stepping leaves t at 0.
		model._setPageEnabled("Evolution", false);
		steps(3);
		assertEquals(0.0, model.t);
		model._setPageEnabled("Evolution", true);
		// With Impact and End simulation off, t still reaches 20 s. The package falls below 0 and
		// no message is written.
		model._setPageEnabled("Impact", false);
		model._setPageEnabled("End simulation", false);
		click(view.throwButton);
		steps(400);
		assertEquals(20.0, model.t, 1e-6);
		assertFalse(model.impact);
		assertTrue(model.yPackage < 0);
		assertEquals("", model.message);
	}

	@Test
	void anUnknownPageChangesNothing() {
		start();
		// An unknown page name is ignored: the impact and the end message still happen.
		model._setPageEnabled("No such page", false);
		click(view.throwButton);
		stepUntilImpact(400);
		assertTrue(model.impact);
		steps(400);
		assertFalse(model.message.isEmpty());
	}

	/** The solver of the model's Evolution page */
	private SolverEngine solverInUse() {
		// Any reflection failure becomes an AssertionError.
		try {
			Field ode = ThrowingPackageFromAnAirplane.class.getDeclaredField("_ODEi_evolution1");
			ode.setAccessible(true);
			Object evolution = ode.get(model);
			Field solver = evolution.getClass().getDeclaredField("__solver");
			solver.setAccessible(true);
			return (SolverEngine) solver.get(evolution);
		} catch (ReflectiveOperationException exc) {
			throw new AssertionError(exc);
		}
	}
}
