/*
 * Working replacement, written for this project, of the runtime's view element: it wraps a Swing
 * or drawing object and sets its properties. A property whose value is a variable of the view's
 * table, or %variable%, is bound to it and follows it; any other value is a constant.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;

public abstract class ControlElement {

	protected EjsControl control = null;
	private final Map<String, String> bindings = new HashMap<String, String>();
	private String position = null;
	private String secondAction = null;

	/**
	 * Gets the Swing or drawing object of this element.
	 */
	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		String variable = value;
		if (value.length() > 1 && value.startsWith("%") && value.endsWith("%"))
			variable = value.substring(1, value.length() - 1);
		EjsControl.Value bound = control.getValue(variable);
		if (bound != null) {
			bindings.put(property, variable);
			apply(property, bound.getObject());
		} else {
			bindings.remove(property);
			apply(property, value);
		}
		return this;
	}

	/**
	 * Sets a property to a constant or to a bound variable's value.
	 */
	protected void apply(String property, Object value) {
		switch (property) {
		case "parent":
			control.getElement((String) value).add(this);
			break;
		case "position": // a border layout place: south, center...
			position = ((String) value).substring(0, 1).toUpperCase() + ((String) value).substring(1);
			break;
		case "_ejs_SecondAction_":
			secondAction = (String) value;
			break;
		default:
			throw new IllegalArgumentException(getClass().getSimpleName() + " has no property " + property);
		}
	}

	/**
	 * Adds a child element's object to this element's container.
	 */
	protected void add(ControlElement child) {
		((Container) getObject()).add((Component) child.getObject(), child.position);
	}

	/**
	 * The bound properties follow the variable's new value.
	 */
	void variableChanged(String variable, Object value) {
		for (Map.Entry<String, String> binding : bindings.entrySet())
			if (binding.getValue().equals(variable))
				apply(binding.getKey(), value);
	}

	/**
	 * The user changed the property: the variable bound to it takes the value.
	 */
	protected void userChange(String property, Object value) {
		if (bindings.containsKey(property))
			control.userChange(bindings.get(property), value);
	}

	/**
	 * Runs the element's action, then its second action.
	 */
	protected void runAction(String action) {
		if (action != null)
			control.invokeMethod(action);
		if (secondAction != null)
			control.invokeMethod(secondAction);
	}

	/**
	 * Called by the view's reset.
	 */
	protected void reset() {
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
	}

	/**
	 * Gets a color by its name in java.awt.Color, such as lightGray.
	 */
	protected static Color toColor(Object value) {
		try {
			return (Color) Color.class.getField((String) value).get(null);
		} catch (ReflectiveOperationException exc) {
			throw new IllegalArgumentException("No color " + value);
		}
	}

	/**
	 * Gets two whole numbers from "a,b", quoted or not.
	 */
	protected static int[] toPair(Object value) {
		String[] parts = ((String) value).replace("\"", "").split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	/**
	 * Gets the layout border, hbox or grid:rows,cols,hgap,vgap for the container.
	 */
	protected static LayoutManager toLayout(Container container, String value) {
		if (value.equals("hbox"))
			return new BoxLayout(container, BoxLayout.X_AXIS);
		if (value.startsWith("grid:")) {
			String[] p = value.substring(5).split(",");
			return new GridLayout(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
					Integer.parseInt(p[3]));
		}
		return new BorderLayout();
	}
}
