/*
 * Working replacement, written for this project, of the runtime's particle set element: an
 * ElementSet of elementnumber particles whose x, y and angle come from arrays; the other
 * properties are shared, as in ControlParticle.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlParticleSet extends ControlParticle {

	private final ElementSet set;

	public ControlParticleSet() {
		this(new ElementSet());
	}

	private ControlParticleSet(ElementSet set) {
		super(set.particle);
		this.set = set;
	}

	public Object getObject() {
		return set;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "elementnumber":
			set.number = (int) toDouble(value);
			break;
		case "x":
			set.x = (double[]) value;
			break;
		case "y":
			set.y = (double[]) value;
			break;
		case "angle":
			set.angle = (double[]) value;
			break;
		default:
			super.apply(property, value);
		}
	}
}
