/*
 * Working replacement, written for this project, of the runtime's drawn particle: an ellipse of
 * size sizex by sizey centred at x, y; the style WHEEL adds spokes turned by the angle.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements DrawingPanel2D.Drawable {

	public double x, y, sizex = 1, sizey = 1, angle;
	public Color color = Color.blue;
	public float stroke = 1;
	public String style = "ELLIPSE";

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double cx = panel.xToPix(x), cy = panel.yToPix(y);
		double rx = sizex * panel.scaleX / 2, ry = sizey * panel.scaleY / 2;
		g.setColor(color);
		g.setStroke(new BasicStroke(stroke));
		g.draw(new Ellipse2D.Double(cx - rx, cy - ry, 2 * rx, 2 * ry));
		if ("WHEEL".equals(style)) {
			for (int k = 0; k < 4; k++) {
				double a = angle + k * Math.PI / 2;
				g.draw(new Line2D.Double(cx, cy, cx + rx * Math.cos(a), cy - ry * Math.sin(a)));
			}
		}
	}
}
