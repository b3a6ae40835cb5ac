// Stand-in (stubs/) for the numerics library's Euler solver, handed on to commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;

/** The explicit Euler method */
public class Euler extends MathSolver {
	@Override
	FirstOrderIntegrator integrator(double h) { return new EulerIntegrator(h); }
}
