// Stand-in (stubs/) for the numerics library: what its explicit Runge-Kutta solvers share.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** An explicit Runge-Kutta method of fixed step given by its coefficients a (lower triangle) and weights b */
abstract class ExplicitRungeKutta extends SolverEngine {
	private final double[][] a;
	private final double[] b;

	ExplicitRungeKutta(double[][] a, double[] b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void step(EjsS_ODE ode, double h) {
		double[] state = ode.getState();
		double[][] k = new double[b.length][state.length];
		double[] y = new double[state.length];
		for (int i = 0; i < b.length; i++) {
			for (int m = 0; m < state.length; m++) {
				double sum = 0;
				for (int j = 0; j < i; j++) sum += a[i][j] * k[j][m];
				y[m] = state[m] + h * sum;
			}
			ode.getRate(y, k[i]);
		}
		for (int m = 0; m < state.length; m++) {
			double sum = 0;
			for (int i = 0; i < b.length; i++) sum += b[i] * k[i][m];
			state[m] += h * sum;
		}
	}
}
