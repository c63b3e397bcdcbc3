/*
 * Working replacement, written for this project, of the runtime's drawing panel element: a
 * DrawingPanel2D over a fixed world box, holding drawn elements.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {

	private final DrawingPanel2D panel = new DrawingPanel2D();

	public Object getObject() {
		return panel;
	}

	protected void add(ControlElement child) {
		panel.addDrawable((DrawingPanel2D.Drawable) child.getObject());
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "autoscaleX":
		case "autoscaleY":
			break; // the box is always minimumX..maximumX, minimumY..maximumY
		case "minimumX":
			panel.minimumX = toDouble(value);
			break;
		case "maximumX":
			panel.maximumX = toDouble(value);
			break;
		case "minimumY":
			panel.minimumY = toDouble(value);
			break;
		case "maximumY":
			panel.maximumY = toDouble(value);
			break;
		case "square":
			panel.square = toBoolean(value);
			break;
		default:
			super.apply(property, value);
		}
	}
}
