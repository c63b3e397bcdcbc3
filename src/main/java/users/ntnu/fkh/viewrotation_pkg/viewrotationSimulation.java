package users.ntnu.fkh.viewrotation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class viewrotationSimulation extends Simulation {

	static {
		// Runs once at class load, so the data tool is set before any simulation exists.
		ToolForData.setTool(new ToolForDataFull());
	}

	/**
	* Constructor for the simulation.
	* @param _model the model
	* @param _name a name for this AbstractSimulation
	* @param _frame the parent frame for the view
	* @param _codeBase the simulation's URL base
	* @param _fire true to immediately start running the simulation
	*/
	public viewrotationSimulation(viewrotation _model, String _name,
			Frame _frame, URL _codeBase, boolean _fire) {
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		try {
			// Only the exact value "true" counts here, whereas main treats any value of osp_ejs as
			// running under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codeBase);
		// The model and _model._simulation are set before the view is built. Assigning
		// _model._view here is what lets the model constructor read getView().
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new viewrotationView(this, _name, _frame));
		if (_model._isApplet())
			_model._getApplet().captureWindow(_model, "Frame");
		/** set fps */
		setFPS(20);
		/** set steps per display */
		setStepsPerDisplay(1);
		/** auto run? */
		if (_fire) {
			// reset() runs whether or not _fire is set. Only its order relative to enabling
			// autoplay changes.
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(true);
		}
		/** add the description page */
		addDescriptionPage("Intro Page", "viewrotation_Intro 1.html", 671, 344);
	}

	/**
	* Gets the list of windows in this simulation.
	* @return the window list
	*/
	public ArrayList getWindowsList() {
		// These names must match the view element "Frame" used by getMainWindow and setViewLocale.
		ArrayList windows = new ArrayList();
		windows.add("Frame");
		return windows;
	}

	/**
	* Gets the main window in this simulation.
	* @return the main window
	*/
	public String getMainWindow() {
		return "Frame";
	}

	/**
	* Sets the locale by giving strings to view elements.
	*/
	protected void setViewLocale() { /** Frame */
		getView().getElement("Frame").setProperty("title",
				translateString("View.Frame.title", "Frame"))
				.setProperty(
						"size",
						translateString("View.Frame.size", "\"500,478\""));
		getView().getElement("Panel");
		getView().getElement("SliderT");
		getView().getElement("Sliderfps");
		getView().getElement("Panel2");
		getView().getElement("reset");
		getView().getElement("playpause");
		getView().getElement("DrawingPanel");
		getView().getElement("ParticleSet");
		getView().getElement("Particle");
		getView().getElement("ParticleSet2");
		super.setViewLocale();
	} /** end of setViewLocale() method */

} // end of viewrotationSimulation class
