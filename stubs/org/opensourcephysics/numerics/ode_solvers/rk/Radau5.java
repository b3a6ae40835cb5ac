// Stand-in (stubs/) for the numerics library's Radau IIA solver.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * The three-stage Radau IIA method, implicit, of order 5, with fixed steps. Its stage equations
 * are solved by fixed-point iteration, which converges for the non-stiff steps it is given.
 */
public class Radau5 extends SolverEngine {
	private static final double S6 = Math.sqrt(6);
	private static final double[][] A = {
		{ (88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225 },
		{ (296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225 },
		{ (16 - S6) / 36, (16 + S6) / 36, 1.0 / 9 } };
	private static final int MAXIMUM_ITERATIONS = 100;

	/**
	 * One fixed step of h that ignores the tolerances, unlike the library's Radau5, which adapts
	 * its steps to them.
	 */
	@Override
	public void step(EjsS_ODE ode, double h) {
		double[] state = ode.getState();
		int n = state.length;
		double[][] k = new double[3][n];
		double[] rate = new double[n];
		ode.getRate(state, rate);
		for (double[] stage : k) System.arraycopy(rate, 0, stage, 0, n);
		double[] y = new double[n];
		for (int iteration = 0; iteration < MAXIMUM_ITERATIONS; iteration++) {
			double change = 0, size = 0;
			double[][] next = new double[3][n];
			for (int i = 0; i < 3; i++) {
				for (int m = 0; m < n; m++) y[m] = state[m] + h * (A[i][0] * k[0][m] + A[i][1] * k[1][m] + A[i][2] * k[2][m]);
				ode.getRate(y, next[i]);
				for (int m = 0; m < n; m++) {
					change = Math.max(change, Math.abs(next[i][m] - k[i][m]));
					size = Math.max(size, Math.abs(next[i][m]));
				}
			}
			k = next;
			if (change <= 1.0e-13 * (1 + size)) break;
		}
		for (int m = 0; m < n; m++) state[m] += h * (A[2][0] * k[0][m] + A[2][1] * k[1][m] + A[2][2] * k[2][m]);
	}
}
