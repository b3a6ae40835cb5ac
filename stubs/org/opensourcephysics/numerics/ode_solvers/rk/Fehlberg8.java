// Stand-in (stubs/) for the numerics library's eighth order Fehlberg solver.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** The eighth order solution of the Runge-Kutta-Fehlberg 7(8) method */
public class Fehlberg8 extends ExplicitRungeKutta {
	public Fehlberg8() { super(Fehlberg78.A, Fehlberg78.B); }
}
