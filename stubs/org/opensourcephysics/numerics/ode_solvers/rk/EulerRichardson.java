// Stand-in (stubs/) for the numerics library's EulerRichardson solver, handed on to commons-math3.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;

/** The Euler-Richardson method, the midpoint method */
public class EulerRichardson extends MathSolver {
	@Override
	FirstOrderIntegrator integrator(double h) { return new MidpointIntegrator(h); }
}
