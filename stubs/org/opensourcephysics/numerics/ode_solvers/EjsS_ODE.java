// Stand-in (stubs/) for the numerics library's ODE interface: written from what this project's model implements.
package org.opensourcephysics.numerics.ode_solvers;

/** An ODE as the model writes it: a state array whose last entry is time, its rate, and its solver */
public interface EjsS_ODE {
	double[] getState();

	void getRate(double[] state, double[] rate);

	InterpolatorEventSolver getEventSolver();

	void setSolverClass(Class<?> solverClass);

	/** Sets the solver by a name; returns the class name chosen, or null when no solver has that name */
	String setSolverClass(String solverClassName);

	void setEnabled(boolean enabled);

	double getIndependentVariableValue();

	double getInternalStepSize();

	void initializeSolver();

	/** Advances one step; returns the time advanced */
	double step();

	/** Advances one internal step of the solver; returns the time advanced */
	double solverStep();
}
