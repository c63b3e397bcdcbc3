/*
 * Working replacement, written for this project, of the runtime's 2D drawing panel: it maps the
 * world box minimumX..maximumX, minimumY..maximumY onto the panel, y upwards, and paints its
 * drawables.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {

	/**
	 * Something that draws itself in world coordinates on this panel.
	 */
	public interface Drawable {
		public void draw(DrawingPanel2D panel, Graphics2D g);
	}

	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	/** true to make one unit as long on both axes */
	public boolean square = false;
	/** pixels per world unit, set by each paint */
	public double scaleX = 1, scaleY = 1;
	private final List<Drawable> drawables = new ArrayList<Drawable>();

	public DrawingPanel2D() {
		setBackground(Color.white);
	}

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
		repaint();
	}

	public double xToPix(double x) {
		return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scaleX;
	}

	public double yToPix(double y) {
		return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scaleY;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		scaleX = getWidth() / (maximumX - minimumX);
		scaleY = getHeight() / (maximumY - minimumY);
		if (square)
			scaleX = scaleY = Math.min(scaleX, scaleY);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Drawable drawable : drawables)
			drawable.draw(this, g2);
	}
}
