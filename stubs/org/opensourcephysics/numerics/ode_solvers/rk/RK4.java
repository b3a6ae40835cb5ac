// Stand-in (stubs/) for the numerics library's classical Runge-Kutta solver, handed on to commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/** The classical fourth order Runge-Kutta method */
public class RK4 extends MathSolver {
	@Override
	FirstOrderIntegrator integrator(double h) { return new ClassicalRungeKuttaIntegrator(h); }
}
