// Stand-in (stubs/) for the numerics library's solver: the base of the solvers this project names.
package org.opensourcephysics.numerics.ode_solvers;

/** A method that advances an ODE's own state array in place; made by its no-argument constructor */
public abstract class SolverEngine {
	protected double absoluteTolerance = 1.0e-6, relativeTolerance = 1.0e-6;

	/** The tolerances of the methods that choose their own steps */
	public void setTolerances(double absoluteTolerance, double relativeTolerance) {
		this.absoluteTolerance = absoluteTolerance;
		this.relativeTolerance = relativeTolerance;
	}

	/** Advances ode.getState() by h, the time included */
	public abstract void step(EjsS_ODE ode, double h);
}
