/*
 * Stand-in for the runtime's link to an external application: this model links none, so there
 * are no initial conditions to reset.
 */
package org.colos.ejs.library.external;

public class ExternalApp {

	public void resetIC() {
	}
}
