// Stand-in (stubs/) for the numerics library: its solvers whose methods commons-math3 has hand on to it.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** A solver that integrates the ODE over each step with a commons-math3 integrator */
abstract class MathSolver extends SolverEngine {
	/** The integrator that advances one step of length h */
	abstract FirstOrderIntegrator integrator(double h);

	@Override
	public void step(EjsS_ODE ode, double h) {
		if (h == 0) return;
		double[] state = ode.getState();
		double time = state[state.length - 1];
		FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
			@Override
			public int getDimension() { return state.length; }

			@Override
			public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
		};
		integrator(h).integrate(equations, time, state.clone(), time + h, state);
	}
}
