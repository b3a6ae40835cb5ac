// Stand-in (stubs/) for the numerics library's interface of ODEs that velocity Verlet can use.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
	/** When false, velocity Verlet predicts the new velocities before it takes the new accelerations */
	boolean isAccelerationIndependentOfVelocity();
}
