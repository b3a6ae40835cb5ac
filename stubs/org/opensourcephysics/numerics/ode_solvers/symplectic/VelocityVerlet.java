// Stand-in (stubs/) for the numerics library's velocity Verlet solver.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import java.util.Arrays;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * The velocity Verlet method. A position is an entry whose rate is another entry of the state, its
 * velocity, wherever that stands; the rate of a velocity is its acceleration. Any other entry takes
 * an Euler step.
 */
public class VelocityVerlet extends SolverEngine {
	@Override
	public void step(EjsS_ODE ode, double h) {
		double[] state = ode.getState();
		int n = state.length;
		double[] rate = new double[n], newRate = new double[n];
		ode.getRate(state, rate);
		int[] velocity = velocities(ode, state, rate);
		boolean[] isVelocity = new boolean[n];
		for (int v : velocity) if (v >= 0) isVelocity[v] = true;
		boolean predict = !(ode instanceof VelocityVerletSavvy) || !((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
		double[] y = state.clone();
		for (int i = 0; i < n; i++) {
			int v = velocity[i];
			if (v >= 0) y[i] = state[i] + h * state[v] + h * h / 2 * rate[v];
			else if (predict || !isVelocity[i]) y[i] = state[i] + h * rate[i];
		}
		ode.getRate(y, newRate);
		for (int v : velocity) if (v >= 0) y[v] = state[v] + h / 2 * (rate[v] + newRate[v]);
		System.arraycopy(y, 0, state, 0, n);
	}

	/** For each entry, the entry that its rate follows one to one (equal here and with that entry moved by 1); -1 for none */
	private static int[] velocities(EjsS_ODE ode, double[] state, double[] rate) {
		int n = state.length;
		int[] velocity = new int[n];
		Arrays.fill(velocity, -1);
		double[] moved = new double[n];
		for (int j = 0; j < n; j++) {
			double[] y = state.clone();
			y[j] += 1;
			ode.getRate(y, moved);
			for (int i = 0; i < n; i++)
				if (i != j && velocity[i] < 0 && rate[i] == state[j] && moved[i] == y[j]) velocity[i] = j;
		}
		return velocity;
	}
}
