// Stand-in (stubs/) for the numerics library's state event: written from what this project's model implements.
package org.opensourcephysics.numerics.ode_solvers;

/** An event of an ODE: it happens where its function of the state crosses zero */
public interface StateEvent {
	/** 0: the event happens when the function goes from positive to zero or below */
	int getTypeOfEvent();

	/** 0: bisection */
	int getRootFindingMethod();

	int getMaxIterations();

	/** The event's state is one where the function is at or below 0 and above -tolerance */
	double getTolerance();

	double evaluate(double[] state);

	/** Runs at the event; true ends the step there */
	boolean action();
}
