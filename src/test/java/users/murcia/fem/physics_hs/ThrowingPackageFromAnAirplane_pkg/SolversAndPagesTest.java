package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;

/** Choosing the ODE solver, and enabling or disabling a page (jobs 21 and 22) */
class SolversAndPagesTest extends ModelTestSupport {
	private static final String SOLVERS = "org.opensourcephysics.numerics.ode_solvers.";
	private static final String[][] RUNGE_KUTTA = { { "Euler-Richardson", "rk.EulerRichardson" },
		{ "Runge-Kutta", "rk.RK4" }, { "Bogacki-Shampine", "rk.BogackiShampine23" }, { "Cash-Karp", "rk.CashKarp45" },
		{ "Fehlberg 7(8)", "rk.Fehlberg78" }, { "Fehlberg 8", "rk.Fehlberg8" }, { "Dopri5", "rk.Dopri5" },
		{ "Dormand-Prince 8(5,3)", "rk.Dopri853" }, { "Radau5", "rk.Radau5" } };

	@Test
	void eachNameChoosesItsSolverAndAStepStillAdvancesDt() {
		start();
		String[][] others = { { "Euler", "rk.Euler" }, { "RK4", "rk.RK4" }, { "Velocity Verlet", "symplectic.VelocityVerlet" } };
		for (String[][] names : new String[][][] { RUNGE_KUTTA, others }) {
			for (String[] name : names) {
				assertEquals(SOLVERS + name[1], model._setSolverClass("Evolution", name[0]));
				assertEquals(SOLVERS + name[1], solverInUse().getClass().getName());
				double before = model.t;
				model._step();
				assertEquals(before + 0.05, model.t, 1e-9, name[0]);
			}
		}
		model._setSolverClass("Evolution", CashKarp45.class);
		assertEquals(CashKarp45.class, solverInUse().getClass());
	}

	@Test
	void theRungeKuttaFamilyAndRadauStopTheFallAtTheImpact() {
		start();
		for (String[] name : RUNGE_KUTTA) {
			click(view.resetButton);
			model._pause();
			model._setSolverClass("Evolution", name[0]);
			click(view.throwButton);
			stepUntilImpact(400);
			assertTrue(model.impact, name[0]);
			assertEquals(10.0, model.yPackage, 0.002, name[0]);
			assertEquals(9.147, model.tThrow, 0.01, name[0]);
		}
	}

	@Test
	void anUnknownNameKeepsTheSolver() {
		start();
		SolverEngine before = solverInUse();
		assertNull(model._setSolverClass("Evolution", "Leapfrog"));
		assertSame(before, solverInUse());
	}

	@Test
	void disabledPagesDoNothing() {
		start();
		model._setPageEnabled("Evolution", false);
		steps(3);
		assertEquals(0.0, model.t);
		model._setPageEnabled("Evolution", true);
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
		model._setPageEnabled("No such page", false);
		click(view.throwButton);
		stepUntilImpact(400);
		assertTrue(model.impact);
		steps(400);
		assertFalse(model.message.isEmpty());
	}

	/** The solver of the model's Evolution page */
	private SolverEngine solverInUse() {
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
