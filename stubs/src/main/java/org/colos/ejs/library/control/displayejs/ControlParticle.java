/*
 * Working replacement, written for this project, of the runtime's particle element: an
 * InteractiveParticle in a drawing panel. The particles here are never dragged, so enabled
 * changes nothing.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {

	protected final InteractiveParticle particle;

	public ControlParticle() {
		this(new InteractiveParticle());
	}

	protected ControlParticle(InteractiveParticle particle) {
		this.particle = particle;
	}

	public Object getObject() {
		return particle;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			particle.x = toDouble(value);
			break;
		case "y":
			particle.y = toDouble(value);
			break;
		case "angle":
			particle.angle = toDouble(value);
			break;
		case "sizex":
			particle.sizex = toDouble(value);
			break;
		case "sizey":
			particle.sizey = toDouble(value);
			break;
		case "style":
			particle.style = (String) value;
			break;
		case "color":
			particle.color = toColor(value);
			break;
		case "stroke":
			particle.stroke = (float) toDouble(value);
			break;
		case "enabled":
			break;
		default:
			super.apply(property, value);
		}
	}
}
