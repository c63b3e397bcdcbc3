/*
 * Working replacement, written for this project, of the runtime's AbstractModel: the base of a
 * model, whose public methods hand on to its simulation.
 */
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {

	protected String[] __theArguments = null;
	protected LauncherApplet __theApplet = null;
	/** this model links no external application */
	protected ExternalApp _external = new ExternalApp();

	public abstract Simulation getSimulation();

	public abstract View getView();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _freeMemory();

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		getSimulation().initialize();
	}

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	/**
	 * Ends the simulation: the loop stops for good, its windows are disposed and the model frees
	 * its memory.
	 */
	public void _onExit() {
		getSimulation().end();
		for (Object name : getSimulation().getWindowsList()) {
			Object window = getView().getElement((String) name).getObject();
			if (window instanceof Window)
				((Window) window).dispose();
		}
		_freeMemory();
	}
}
