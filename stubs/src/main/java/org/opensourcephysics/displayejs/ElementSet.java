/*
 * Working replacement, written for this project, of the runtime's set of particles: number of
 * them, each taking x, y and angle from arrays, sharing the size, colour and stroke of one
 * particle.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements DrawingPanel2D.Drawable {

	/** the shared size, colour, stroke and style */
	public final InteractiveParticle particle = new InteractiveParticle();
	public int number = 0;
	public double[] x = new double[0], y = new double[0], angle = new double[0];

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		for (int i = 0; i < number; i++) {
			particle.x = i < x.length ? x[i] : 0;
			particle.y = i < y.length ? y[i] : 0;
			particle.angle = i < angle.length ? angle[i] : 0;
			particle.draw(panel, g);
		}
	}
}
