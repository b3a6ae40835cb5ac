// Stand-in (stubs/) for the numerics library's event solver: written from what this project's model calls.
package org.opensourcephysics.numerics.ode_solvers;

import java.util.ArrayList;
import java.util.List;

/**
 * Advances an ODE with a solver, one step of stepSize made of internal steps, and stops at its
 * state events. An event whose function goes from positive to zero or below in an internal step
 * is located by bisection on the step's length until its function is at or below 0 and above
 * -tolerance; the state array then holds the event's state, the event's action runs, and the
 * state as the action leaves it goes on. An action that returns true ends the step there.
 */
public class InterpolatorEventSolver {
	public enum ERROR { NO_ERROR, EVENT_NOT_FOUND, TOO_MANY_STEPS }

	private final SolverEngine solver;
	private final EjsS_ODE ode;
	private final List<StateEvent> events = new ArrayList<StateEvent>();
	private double stepSize, internalStepSize;
	private int maximumInternalSteps = 10000;
	private boolean stopped;
	private ERROR errorCode = ERROR.NO_ERROR;
	private String errorMessage = "";

	public InterpolatorEventSolver(SolverEngine solver, EjsS_ODE ode) {
		this.solver = solver;
		this.ode = ode;
	}

	public void initialize(double stepSize) {
		this.stepSize = stepSize;
		internalStepSize = stepSize;
		reinitialize();
	}

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }

	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

	public void setTolerances(double absoluteTolerance, double relativeTolerance) {
		solver.setTolerances(absoluteTolerance, relativeTolerance);
	}

	/** The solvers here step to the end of each internal step: there is no interpolation to choose */
	public void setBestInterpolation(boolean best) {
	}

	/** The internal step is the one given: there is no first step to estimate */
	public void setEstimateFirstStep(boolean estimate) {
	}

	/** An error is kept for getErrorCode and getErrorMessage: it throws no exception */
	public void setEnableExceptions(boolean enable) {
	}

	public void addEvent(StateEvent event) { events.add(event); }

	public void removeAllEvents() { events.clear(); }

	/** Clears the error; the next step starts from the state array as it stands */
	public void reinitialize() {
		errorCode = ERROR.NO_ERROR;
		errorMessage = "";
	}

	/** As reinitialize, after the user changed the state */
	public void userReinitialize() { reinitialize(); }

	public double getIndependentVariableValue() {
		double[] state = ode.getState();
		return state[state.length - 1];
	}

	public double getInternalStepSize() { return internalStepSize; }

	public ERROR getErrorCode() { return errorCode; }

	public String getErrorMessage() { return errorMessage; }

	/** Advances one step; returns the time advanced */
	public double step() {
		reinitialize();
		stopped = false;
		double done = 0;
		for (int count = 0; done < stepSize && !stopped && errorCode == ERROR.NO_ERROR; count++) {
			if (count >= maximumInternalSteps) {
				error(ERROR.TOO_MANY_STEPS, "More than " + maximumInternalSteps + " internal steps in one step");
				break;
			}
			done += internalStep(Math.min(internalStepSize, stepSize - done));
		}
		return done;
	}

	/** Advances one internal step; returns the time advanced */
	public double maxStep() {
		reinitialize();
		stopped = false;
		return internalStep(internalStepSize);
	}

	private double internalStep(double h) {
		double[] state = ode.getState();
		double[] start = state.clone();
		double[] before = new double[events.size()];
		for (int i = 0; i < before.length; i++) before[i] = events.get(i).evaluate(start);
		solver.step(ode, h);
		double[] end = state.clone();
		StateEvent first = null;
		double firstLength = h;
		double[] firstState = null;
		for (int i = 0; i < before.length; i++) {
			StateEvent event = events.get(i);
			if (!(before[i] > 0 && event.evaluate(end) <= 0)) continue;
			double length = locate(event, start, h);
			if (Double.isNaN(length)) continue;
			if (first == null || length < firstLength) {
				first = event;
				firstLength = length;
				firstState = state.clone();
			}
		}
		System.arraycopy(first == null ? end : firstState, 0, state, 0, state.length);
		if (first == null) return h;
		if (first.action()) stopped = true;
		return firstLength;
	}

	/** The length of step from start at which the event happens, with the state array there; NaN when not found */
	private double locate(StateEvent event, double[] start, double h) {
		double[] state = ode.getState();
		double low = 0, high = h;
		double tolerance = event.getTolerance();
		for (int i = 0; i <= event.getMaxIterations(); i++) {
			double length = i == 0 ? high : (low + high) / 2;
			System.arraycopy(start, 0, state, 0, state.length);
			solver.step(ode, length);
			double value = event.evaluate(state);
			if (value > 0) low = length;
			else if (value <= -tolerance) high = length;
			else return length;
		}
		error(ERROR.EVENT_NOT_FOUND, "The event " + event + " was not located in " + event.getMaxIterations() + " iterations");
		return Double.NaN;
	}

	private void error(ERROR code, String message) {
		errorCode = code;
		errorMessage = message;
	}
}
