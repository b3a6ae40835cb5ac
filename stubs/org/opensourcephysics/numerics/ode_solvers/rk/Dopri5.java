// Stand-in (stubs/) for the numerics library's Dopri5 solver, handed on to commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

/** The Dormand-Prince 5(4) method, with steps it adapts to the tolerances, none longer than h */
public class Dopri5 extends MathSolver {
	@Override
	FirstOrderIntegrator integrator(double h) { return new DormandPrince54Integrator(0, h, absoluteTolerance, relativeTolerance); }
}
