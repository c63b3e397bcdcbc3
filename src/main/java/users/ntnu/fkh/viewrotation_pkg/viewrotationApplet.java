/*
 * Starts the rotation model as an applet: init builds a viewrotation model, passing the parent
 * frame when one exists, takes the model's simulation and view, and then calls initEmersion. The
 * reset, initialize and stop methods forward to the model.
 */
package users.ntnu.fkh.viewrotation_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class viewrotationApplet extends LauncherApplet {

	/**
	* Initializes the applet.
	*/
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// Only a parent that is a Frame goes to the model, under the window name "Frame".
		// Otherwise the model gets no name and no frame.
		if ((getParentFrame() != null)
				&& (getParentFrame() instanceof Frame)) {
			_model = new viewrotation("Frame", getParentFrame(), getCodeBase(),
					this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new viewrotation(null, null, getCodeBase(), this,
					null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	/**
	* Reset the simulation.
	*/
	public void _reset() {
		_model._reset();
	}

	/**
	* Initialize the simulation.
	*/
	public void _initialize() {
		_model._initialize();
	}

	/**
	* Stops the applet by exiting the model.
	*/
	public void stop() {
		_model._onExit();
	}
} // end of viewrotationApplet class
