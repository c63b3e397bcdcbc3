/*
 * Working replacement, written for this project, of the runtime's RK4 solver: the classical
 * fourth-order Runge-Kutta step of size h, applied in place to the ODE's state array.
 */
package org.opensourcephysics.numerics;

public class RK4 {

	private final ODE ode;
	private double stepSize;
	private double[] k1, k2, k3, k4, trial;

	public RK4(ODE ode) {
		this.ode = ode;
	}

	/**
	 * Sizes the work arrays to the ODE's state and sets the step size.
	 */
	public void initialize(double h) {
		stepSize = h;
		int n = ode.getState().length;
		k1 = new double[n];
		k2 = new double[n];
		k3 = new double[n];
		k4 = new double[n];
		trial = new double[n];
	}

	public double getStepSize() {
		return stepSize;
	}

	public void setStepSize(double h) {
		stepSize = h;
	}

	/**
	 * Advances the state by one step.
	 * @return the step size used
	 */
	public double step() {
		double[] state = ode.getState();
		double h = stepSize;
		ode.getRate(state, k1);
		for (int i = 0; i < state.length; i++)
			trial[i] = state[i] + h * k1[i] / 2;
		ode.getRate(trial, k2);
		for (int i = 0; i < state.length; i++)
			trial[i] = state[i] + h * k2[i] / 2;
		ode.getRate(trial, k3);
		for (int i = 0; i < state.length; i++)
			trial[i] = state[i] + h * k3[i];
		ode.getRate(trial, k4);
		for (int i = 0; i < state.length; i++)
			state[i] += h * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
		return h;
	}
}
