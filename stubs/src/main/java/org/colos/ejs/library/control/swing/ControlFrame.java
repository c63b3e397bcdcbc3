/*
 * Working replacement, written for this project, of the runtime's frame element: a JFrame whose
 * closing runs onExit and, with exit set, ends the program. With waitForReset it shows only
 * once the view has been reset; a frame captured by an applet never shows.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {

	private final JFrame frame = new JFrame();
	private boolean visible = false, waitForReset = false, captured = false, exit = false;
	private String onExit = null;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (onExit != null)
					control.invokeMethod(onExit);
				if (exit)
					System.exit(0);
			}
		});
	}

	public Object getObject() {
		return frame;
	}

	/**
	 * Hides the frame for good and gives its content to the caller.
	 */
	public Container capture() {
		captured = true;
		show();
		return frame.getContentPane();
	}

	private void show() {
		frame.setVisible(visible && !waitForReset && !captured);
	}

	protected void reset() {
		waitForReset = false;
		show();
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle((String) value);
			break;
		case "size":
			int[] size = toPair(value);
			frame.setSize(size[0], size[1]);
			break;
		case "location":
			int[] location = toPair(value);
			Point origin = EjsControl.getScreenOrigin();
			frame.setLocation(origin.x + location[0], origin.y + location[1]);
			break;
		case "layout":
			frame.getContentPane().setLayout(toLayout(frame.getContentPane(), (String) value));
			break;
		case "visible":
			visible = toBoolean(value);
			show();
			break;
		case "waitForReset":
			waitForReset = toBoolean(value);
			show();
			break;
		case "background":
			frame.getContentPane().setBackground(toColor(value));
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		case "onExit":
			onExit = (String) value;
			break;
		default:
			super.apply(property, value);
		}
	}
}
