// Stand-in (stubs/) for the numerics library's velocity Verlet solver.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * The velocity Verlet method for a state of (position, velocity) pairs followed by time: the
 * rate of a velocity is its acceleration. An entry left without a pair takes an Euler step.
 */
public class VelocityVerlet extends SolverEngine {
	@Override
	public void step(EjsS_ODE ode, double h) {
		double[] state = ode.getState();
		int last = state.length - 1;
		double[] rate = new double[state.length], newRate = new double[state.length];
		ode.getRate(state, rate);
		double[] y = state.clone();
		boolean predict = !(ode instanceof VelocityVerletSavvy) || !((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
		for (int i = 0; i + 1 < last; i += 2) {
			y[i] = state[i] + h * state[i + 1] + h * h / 2 * rate[i + 1];
			if (predict) y[i + 1] = state[i + 1] + h * rate[i + 1];
		}
		if (last % 2 == 1) y[last - 1] = state[last - 1] + h * rate[last - 1];
		y[last] = state[last] + h * rate[last];
		ode.getRate(y, newRate);
		for (int i = 0; i + 1 < last; i += 2) y[i + 1] = state[i + 1] + h / 2 * (rate[i + 1] + newRate[i + 1]);
		System.arraycopy(y, 0, state, 0, state.length);
	}
}
