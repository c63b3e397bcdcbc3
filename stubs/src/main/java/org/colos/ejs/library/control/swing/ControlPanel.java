/*
 * Working replacement, written for this project, of the runtime's panel element: a JPanel that
 * holds other elements in its layout.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {

	private final JPanel panel = new JPanel();

	public Object getObject() {
		return panel;
	}

	protected void apply(String property, Object value) {
		if (property.equals("layout"))
			panel.setLayout(toLayout(panel, (String) value));
		else
			super.apply(property, value);
	}
}
