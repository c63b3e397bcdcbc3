/*
 * Working replacement, written for this project, of the runtime's button element: a JButton
 * whose click runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

	private final JButton button = new JButton();
	private String action = null;

	public ControlButton() {
		button.addActionListener(e -> runAction(action));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String property, Object value) {
		switch (property) {
		case "text":
			button.setText((String) value);
			break;
		case "enabled":
			button.setEnabled(toBoolean(value));
			break;
		case "action":
			action = (String) value;
			break;
		default:
			super.apply(property, value);
		}
	}
}
