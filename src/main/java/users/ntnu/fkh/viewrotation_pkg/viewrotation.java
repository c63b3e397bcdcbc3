package users.ntnu.fkh.viewrotation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of a disk spinning at angular speed omega, with n marker points drawn on two concentric
 * circles. The fields hold the model state, and reset() restores every one of them.
 */
public class viewrotation extends AbstractModel {

	public viewrotationSimulation _simulation = null;
	public viewrotationView _view = null;
	public viewrotation _model = this;

	public static String _getEjsModel() {
		return "users/ntnu/fkh/viewrotation.xml";
	}

	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	public static Set<String> _getEjsResources() {
		Set<String> _resources = new HashSet<String>();
		return _resources;
	}

	/**
	* Main method that launches the simulation.
	* @param _args are the user parameters passed as a String[]
	*/
	public static void main(String[] _args) {
		// The look-and-feel name given after "-_lookAndFeel". That flag consumes the next argument.
		String lookAndFeel = null;
		boolean decorated = true;

		if (_args != null) {
			for (int i = 0; i < _args.length; i++) {
				if (_args[i].equals("-_lookAndFeel"))
					lookAndFeel = _args[++i];
				else if (_args[i].equals("-_decorateWindows"))
					decorated = true;
				else if (_args[i].equals("-_doNotDecorateWindows"))
					decorated = false;
			}
		}
		/** set the look and feel if requested */
		if (lookAndFeel != null) {
			OSPRuntime.setLookAndFeel(decorated, lookAndFeel);
		}
		/** add the search path for resources */
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		/** find out if running under EJS */
		boolean under_ejs = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
				under_ejs = true;
			}
		} catch (Exception exc) {}
		/** set the default screen number if requested */
		try {
			// A missing or non-numeric "screen" property throws inside the try, so the default
			// screen stays as it is.
			EjsControl.setDefaultScreen(Integer.parseInt(System
					.getProperty("screen")));
		} catch (Exception exc) {}
		/** if outside of EJS set the path to library to the default location */
		if (!under_ejs) {
			Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
		}
		/** instantiate the simulation */
		new viewrotation(_args);
	}

	/**
	* Constructor.
	*/
	public viewrotation() {
		this(null, null, null, null, null, false);
	}

	/**
	* Constructor with argument.
	*/
	public viewrotation(String[] _args) {
		this(null, null, null, null, _args, true);
	}

	/**
	* Constructor called by Main to instantiate the simulation components.
	*/
	public viewrotation(String _name, Frame _frame, URL _codebase,
			LauncherApplet _applet, String[] _args, boolean _fire) {
		__theArguments = _args;
		__theApplet = _applet;
		NumberFormat _format = NumberFormat.getInstance();
		if (_format instanceof DecimalFormat
				&& ((DecimalFormat) _format).getDecimalFormatSymbols().getDecimalSeparator() != '.')
			Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
		_simulation = new viewrotationSimulation(this, _name, _frame,
				_codebase, _fire);
		// The simulation constructor builds the view and stores it in _view, so it must run before
		// the view is read here.
		_view = (viewrotationView) _simulation.getView();
		_simulation.processArguments(_args);
	}

	/**
	* Get the view attached to this simulation.
	*/
	public View getView() {
		return _view;
	}

	/**
	* Get the simulation attached to this model.
	*/
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	* Resets the solvers with the given initial conditions.
	*/
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	/**
	* Returns the initialization string if the model is external.
	* @return String the initialization string
	*/
	public String _externalInitCommand(String _external_) {
		StringBuffer _init = new StringBuffer();
		return _init.toString();
	}

	/**
	* Sets the values of the model variables from an external application.
	* @param _app the external application
	*/
	public synchronized void _externalSetValues(boolean discard,
			ExternalApp _app) {
	}

	/**
	* Gets the values of the model variables from an external application.
	* @param _app the external application
	*/
	public synchronized void _externalGetValues(boolean discard,
			ExternalApp _app) {
	}

	// **************** Model variables **********************

	public double range = 200;
	/**
	 * These initializers read fields declared above them, so range must stay before the bounds,
	 * and xmax must stay before R.
	 */
	public double xmin = -range/2;
	public double xmax = range/2;
	public double ymin = -range/2;
	public double ymax = range/2;
	public double t = 0;
	public double dt = 0.05;
	public double size = range/10;
	public double pi = Math.PI;
	public double stroke = 2;
	public double x = 0;
	public double y = 0;
	public double vx = 0;
	public double vy = 0;
	/**
	 * With T = 4.99804 s, omega = 2*pi/T is about 1.2571 rad/s and f = 1/T is about 0.2001 Hz.
	 */
	public double T = 4.9980400000000005;
	public double omega = 2*pi/T;
	public double cta = 0;
	public int fps = 20;
	public int n = 12;
	/**
	 * The arrays stay null until reset() allocates them with n entries each.
	 */
	public double[] xp;
	public double[] yp;
	public double[] cp;
	public double f = 1/T;
	public double[] xp2;
	public double[] yp2;
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_init = "initialize";
	public String label = "pause";
	public String l_step = "step";
	public String l_f = "frequency f=0.00";
	public String l_T = "Period T=0.00 s";
	public double sc = 0;
	public double cs = 0;
	/**
	 * With range 200, xmax is 100, so R is 80 and R2 is 40.
	 */
	public double R = xmax*0.8;
	public double R2 = R/2;

	// **************** Model methods **********************

	/** 
	* Auxiliary class to solve equation evolution
	*/
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * ODE state layout is [cta, cp[0..n-1], t], of length 2 + cp.length. Any reordering must be
	 * mirrored in resetSolver, step and getRate.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		private double[] __state = null;
		private double[] _cp;

		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}

		private void initArrays() {
			// init state
			__state = new double[2 + cp.length];
			// init arrays
			_cp = new double[cp.length];
		}

		/**
		 * Only lengths are compared. A new cp array of the same length reuses the existing state
		 * buffer.
		 */
		private boolean arraysChanged() {
			if (cp.length != _cp.length)
				return true;
			return false;
		}

		/**
		 * The solver state is copied from the current cta, cp and t. Call this after those fields
		 * change outside the solver.
		 */
		void resetSolver() {
			// if arrays have a different length
			if (arraysChanged())
				initArrays();
			// load state/saved rates
			int _index_ = 0;
			__state[_index_++] = cta;
			System.arraycopy(cp, 0, __state, _index_, cp.length);
			_index_ += cp.length;
			__state[_index_++] = t;
			// create solver
			__solver = new RK4(this);
			__solver.initialize(dt);
		}

		void step() {
			// if arrays have a different length
			if (arraysChanged())
				resetSolver();
			// set stepsize & load state
			if (dt != __solver.getStepSize())
				__solver.setStepSize(dt);
			// The state is reloaded before every step, so edits made to cta, cp or t between steps
			// take effect.
			int _index_ = 0;
			__state[_index_++] = cta;
			System.arraycopy(cp, 0, __state, _index_, cp.length);
			_index_ += cp.length;
			__state[_index_++] = t;
			// step the solver
			__solver.step();
			// retrieve state
			_index_ = 0;
			cta = __state[_index_++];
			System.arraycopy(__state, _index_, cp, 0, cp.length);
			_index_ += cp.length;
			t = __state[_index_++];
		}

		public double[] getState() {
			return __state;
		}

		/**
		 * The rates do not depend on the state. cta and every cp angle advance at omega, and t at
		 * 1. With dt 0.05 and omega 1.2571, each angle gains about 0.0629 rad per step.
		 */
		public void getRate(double[] _state_, double[] _rate_) {
			// retrieve the cp angles, which follow cta in the state
			System.arraycopy(_state_, 1, _cp, 0, _cp.length);
			// compute derivatives
			int _index_ = 0;
			_rate_[_index_++] = omega;

			for (int index = 0; index < _cp.length; index++)
				_rate_[_index_++] = omega;
			_rate_[_index_++] = 1;
		}
	} // end of _ODE_evolution1 class

	/**
	* Initialization method: spreads the points evenly around the circle.
	*/
	public void _initialization1() {
		// With n = 12 the spacing is pi/6, about 0.5236 rad (30 degrees). cp must hold at least n
		// entries.
		double dAngle = 2 * pi / n;

		for (int i = 0; i < n; i++) {
			cp[i] = dAngle * i;
		}
	}

	/**
	* Constraints method.
	*/
	public void _constraints1() {
		// Both circles use the same angle for each index, so every inner point lines up radially
		// with its outer point. All five arrays need at least n entries.
		for (int i = 0; i < n; i++) {
			xp[i] = R * Math.cos(cp[i]);
			yp[i] = R * Math.sin(cp[i]);
			xp2[i] = R2 * Math.cos(cp[i]);
			yp2[i] = R2 * Math.sin(cp[i]);
		}
	}

	/**
	* Changes the language to Traditional Chinese.
	*/
	public void zh_tw() {
		l_play = "\u64ad\u653E";
		l_init = "\u521D\u59CB\u5316";
		l_reset = "\u91CD\u8A2D";
		l_pause = "\u66AB\u505C";
		l_step = "\u524D\u9032\u4E00\u683C";
		l_f = "\u983B\u7387 f=0.00";
		l_T = "\u9031\u671FT=0.00";
		// label must reference l_pause itself, because playpause compares by identity.
		label = l_pause;
		_initialize();
	}

	public void locale(String lang) {
		// lang must not be null. Any value other than "zh_tw" keeps the English labels.
		if (lang.equals("zh_tw")) {
			zh_tw();
		}
	}

	public void playpause() {
		// This is a reference comparison. label must always be assigned from l_play or l_pause.
		// The literal "pause" in reset() equals l_pause only because identical literals are
		// interned.
		if (label == l_play) {
			label = l_pause;
			_play();
		} else {
			label = l_play;
			_pause();
		}
	}

	public void _method_for_SliderT_dragaction() {
		_simulation.disableLoop();
		// The loop is paused so a step never sees omega and f derived from different values of T.
		// A T of zero yields infinite omega and f.
		omega = 2 * pi / T;
		f = 1 / T;
		_simulation.enableLoop();
	}

	public void _method_for_Sliderfps_dragaction() {
		_simulation.disableLoop();
		// This derives T and omega from f. For example, f = 0.25 gives T = 4 s and omega = pi/2.
		// An f of zero makes T infinite.
		T = 1 / f;
		omega = 2 * pi * f;
		_simulation.enableLoop();
	}

	public void _method_for_reset_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	public void _method_for_playpause_action() {
		_simulation.disableLoop();
		playpause();
		_simulation.enableLoop();
	}

	/**
	* Resets the simulation variables to their initial values.
	*/
	public synchronized void reset() {
		// Order matters here. range comes before its derived bounds, T before omega and f, xmax
		// before R, and R before R2.
		range = 200;
		xmin = -range / 2;
		xmax = range / 2;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0;
		dt = 0.05;
		size = range / 10;
		pi = Math.PI;
		stroke = 2;
		x = 0;
		y = 0;
		vx = 0;
		vy = 0;
		T = 4.9980400000000005;
		omega = 2 * pi / T;
		cta = 0;
		fps = 20;
		n = 12;
		xp = new double[n];
		for (int k_ = 0; k_ < n; k_++) {
			xp[k_] = 0;
		}
		yp = new double[n];
		for (int k_ = 0; k_ < n; k_++) {
			yp[k_] = 0;
		}
		cp = new double[n];
		for (int k_ = 0; k_ < n; k_++) {
			cp[k_] = 0;
		}
		f = 1 / T;
		xp2 = new double[n];
		for (int k_ = 0; k_ < n; k_++) {
			xp2[k_] = 0;
		}
		yp2 = new double[n];
		for (int k_ = 0; k_ < n; k_++) {
			yp2[k_] = 0;
		}
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "pause";
		l_step = "step";
		l_f = "frequency f=0.00";
		l_T = "Period T=0.00 s";
		sc = 0;
		cs = 0;
		R = xmax * 0.8;
		R2 = R / 2;
		// The solver is built last because it sizes its state from cp and copies cta, t and dt.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	* Initializes the simulation variables.
	*/
	public synchronized void initialize() {
		// The angles are spread first so that the solver reload picks up the new cp values.
		_initialization1();
		_resetSolvers();
	}

	/**
	* Performs one step of the simulation.
	*/
	public synchronized void step() {
		_ODEi_evolution1.step();
	}

	/**
	* Updates the simulation graphics.
	*/
	public synchronized void update() {
		_constraints1();
	}

	/**
	* Frees memory after instantiation.
	*/
	public void _freeMemory() {
		// After this, step() and update() would dereference null fields.
		xp = null;
		yp = null;
		cp = null;
		xp2 = null;
		yp2 = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

} // end of viewrotation class
