/*
 * Working replacement, written for this project, of the runtime's View: what the simulation and
 * the model call on a view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {

	public ControlElement getElement(String name);

	/**
	 * Shows the model's current values.
	 */
	public void update();

	/**
	 * Resets the view's elements, not the model.
	 */
	public void reset();
}
