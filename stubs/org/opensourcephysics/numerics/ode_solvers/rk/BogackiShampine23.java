// Stand-in (stubs/) for the numerics library's Bogacki-Shampine solver.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** The Bogacki-Shampine 2(3) method, stepping with its third order solution */
public class BogackiShampine23 extends ExplicitRungeKutta {
	public BogackiShampine23() {
		super(new double[][] { {}, { 1.0 / 2 }, { 0, 3.0 / 4 } }, new double[] { 2.0 / 9, 1.0 / 3, 4.0 / 9 });
	}
}
