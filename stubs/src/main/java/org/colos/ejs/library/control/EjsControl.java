/*
 * Working replacement, written for this project, of the runtime's EjsControl, the base of a view:
 * a table of variables, elements whose properties bind to them, listeners, and method strings
 * such as _model.step() or apply("T") that run on a named target or on the view itself.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {

	/**
	 * A value of the variable table.
	 */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	private static int defaultScreen = -1;

	private final Simulation simulation;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Value> variables = new HashMap<String, Value>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;
	private URL userCodebase = null;

	public EjsControl(Simulation simulation, String name, Frame frame) {
		this.simulation = simulation;
	}

	/**
	 * Places windows on the given screen, when it exists.
	 */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	/**
	 * Gets the top left corner of the default screen, or 0,0.
	 */
	public static Point getScreenOrigin() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (defaultScreen < 0 || defaultScreen >= screens.length)
			return new Point();
		return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public void setUserCodebase(URL codebase) {
		userCodebase = codebase;
	}

	/**
	 * Stand-in: this view has no elements menu.
	 */
	public void addElementsMenuEntries() {
	}

	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	// --------------------------
	// Variables
	// --------------------------

	/**
	 * Stores a value; every element property bound to the variable follows it.
	 */
	public void setValue(String name, Object value) {
		variables.put(name, new Value(value));
		for (ControlElement element : elements.values())
			element.variableChanged(name, value);
	}

	public Value getValue(String name) {
		return variables.get(name);
	}

	public double getDouble(String name) {
		return ((Number) getValue(name).getObject()).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) getValue(name).getObject()).intValue();
	}

	public String getString(String name) {
		return (String) getValue(name).getObject();
	}

	/**
	 * Runs the method when a control changes the variable.
	 */
	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(method);
	}

	/**
	 * Called by an element when the user changes a variable: while the simulation is updated, the
	 * value is stored and the variable's listeners run.
	 */
	public void userChange(String variable, Object value) {
		if (!updateSimulation)
			return;
		setValue(variable, value);
		for (String method : listeners.getOrDefault(variable, List.of()))
			invokeMethod(method);
	}

	/**
	 * Reads the variable into the model.
	 */
	public void apply(String variable) {
		read(variable);
	}

	/**
	 * Runs a method string: target.method(), or method() on this view, with quoted String
	 * arguments.
	 */
	public void invokeMethod(String method) {
		int open = method.indexOf('('), dot = method.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(method.substring(0, dot));
		String name = method.substring(dot + 1, open);
		List<Object> args = new ArrayList<Object>();
		for (String arg : method.substring(open + 1, method.lastIndexOf(')')).split(","))
			if (!arg.isBlank())
				args.add(arg.trim().replace("\"", ""));
		for (Method candidate : target.getClass().getMethods()) {
			if (candidate.getName().equals(name) && candidate.getParameterCount() == args.size()) {
				try {
					candidate.invoke(target, args.toArray());
				} catch (ReflectiveOperationException exc) {
					throw new RuntimeException(method, exc);
				}
				return;
			}
		}
		throw new IllegalArgumentException("No such method: " + method);
	}

	// --------------------------
	// Methods that the view overrides
	// --------------------------

	public void read() {
	}

	public void read(String name) {
	}

	public void propagateValues() {
	}

	/**
	 * The model initializes, so the first propagation shows initialized values.
	 */
	public void initialize() {
		simulation.getModel().initialize();
	}

	/**
	 * Shows the model's values and repaints the drawings; the Swing controls repaint themselves.
	 */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof DrawingPanel2D)
				((DrawingPanel2D) element.getObject()).repaint();
	}

	public void updateAfterModelAction() {
		update();
	}

	/**
	 * Resets the elements.
	 */
	public void reset() {
		for (ControlElement element : elements.values())
			element.reset();
	}

	// --------------------------
	// Elements
	// --------------------------

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}
}
