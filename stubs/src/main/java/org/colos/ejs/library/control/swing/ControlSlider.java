/*
 * Working replacement, written for this project, of the runtime's slider element: a JSlider over
 * minimum..maximum whose value, written with the format, shows in its border. A user's move sets
 * the bound variable and runs the drag action; with closest and ticks, a released slider snaps
 * to the nearest of the ticks evenly spread from minimum to maximum.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {

	private static final int RESOLUTION = 100000;

	private final JSlider slider = new JSlider(0, RESOLUTION, 0);
	private final TitledBorder border = new TitledBorder("");
	private double value = 0, minimum = 0, maximum = 1;
	private int ticks = 0;
	private boolean closest = false, settingValue = false;
	private DecimalFormat format = null;
	private String dragAction = null;

	public ControlSlider() {
		slider.addChangeListener(e -> {
			if (!settingValue)
				userMoved();
		});
	}

	public Object getObject() {
		return slider;
	}

	private void userMoved() {
		double newValue = minimum + (maximum - minimum) * slider.getValue() / RESOLUTION;
		if (closest && ticks > 1 && !slider.getValueIsAdjusting()) {
			double spacing = (maximum - minimum) / (ticks - 1);
			newValue = minimum + Math.round((newValue - minimum) / spacing) * spacing;
		}
		show(newValue);
		userChange("variable", newValue);
		runAction(dragAction);
	}

	/**
	 * Moves the slider to the value without writing it anywhere.
	 */
	private void show(double newValue) {
		value = newValue;
		settingValue = true;
		slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
		settingValue = false;
		if (format != null) {
			border.setTitle(format.format(value));
			slider.repaint();
		}
	}

	protected void apply(String property, Object newValue) {
		switch (property) {
		case "variable":
		case "value":
			show(toDouble(newValue));
			break;
		case "minimum":
			minimum = toDouble(newValue);
			show(value);
			break;
		case "maximum":
			maximum = toDouble(newValue);
			show(value);
			break;
		case "format":
			format = new DecimalFormat((String) newValue);
			slider.setBorder(border);
			show(value);
			break;
		case "ticks":
			ticks = (int) toDouble(newValue);
			break;
		case "closest":
			closest = toBoolean(newValue);
			break;
		case "dragaction":
			dragAction = (String) newValue;
			break;
		default:
			super.apply(property, newValue);
		}
	}
}
