/*
 * Working replacement, written for this project, of the runtime's ODE interface: a system of
 * first-order differential equations whose state a solver advances.
 */
package org.opensourcephysics.numerics;

public interface ODE {

	/**
	 * Gets the state array, which the solver changes in place.
	 */
	public double[] getState();

	/**
	 * Computes the rates of change of the given state into rate.
	 */
	public void getRate(double[] state, double[] rate);
}
