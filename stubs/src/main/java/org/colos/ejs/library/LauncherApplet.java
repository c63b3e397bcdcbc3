/*
 * Working replacement, written for this project, of the runtime's LauncherApplet: the base of a
 * simulation's applet, which can show a window of the view inside the applet.
 */
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {

	public AbstractModel _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	/**
	 * Gets the Frame that holds the applet, or null.
	 */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/**
	 * Shows the content of the view's window inside the applet; the window stays hidden.
	 */
	public void captureWindow(AbstractModel model, String name) {
		setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
	}
}
