// Stand-in (stubs/) for the numerics library's Dopri853 solver, handed on to commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;

/** The Dormand-Prince 8(5,3) method, with steps it adapts to the tolerances, none longer than h */
public class Dopri853 extends MathSolver {
	@Override
	FirstOrderIntegrator integrator(double h) { return new DormandPrince853Integrator(0, h, absoluteTolerance, relativeTolerance); }
}
