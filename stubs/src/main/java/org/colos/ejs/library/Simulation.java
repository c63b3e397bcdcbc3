/*
 * Working replacement, written for this project, of the runtime's Simulation: a Swing timer
 * that, while playing, steps the model, updates it and updates the view, fps times a second.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {

	private static String pathToLibrary = null;

	protected TranslatorUtilClass translatorUtil = null;
	protected VideoUtilClass videoUtil = null;
	private AbstractModel model = null;
	private View view = null;
	private URL codebase = null;
	private boolean underEjs = false, autoplay = false, loopEnabled = true, ended = false;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, e -> tick());

	/**
	 * Keeps the folder of the runtime's library files; this program reads none.
	 */
	public static void setPathToLibrary(String path) {
		pathToLibrary = path;
	}

	/**
	 * Gets the names of the view's windows.
	 */
	public abstract List<?> getWindowsList();

	public void setUnderEjs(boolean underEjs) {
		this.underEjs = underEjs;
	}

	public void setCodebase(URL codebase) {
		this.codebase = codebase;
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	/**
	 * Sets the view and gives its elements the strings of the locale.
	 */
	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() {
		return view;
	}

	protected void setViewLocale() {
	}

	public String translateString(String key, String defaultValue) {
		return translatorUtil.translateString(key, defaultValue);
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	/**
	 * Sets whether reset() plays the simulation; this alone starts nothing.
	 */
	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	public void play() {
		if (!ended)
			timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	/**
	 * Pauses, resets and initializes the model, resets the view and shows the model in it, then
	 * plays if autoplay is set.
	 */
	public void reset() {
		pause();
		model.reset();
		model.initialize();
		model.update();
		view.reset();
		view.update();
		if (autoplay)
			play();
	}

	public void initialize() {
		model.initialize();
		model.update();
		view.update();
	}

	/**
	 * No tick steps the model until enableLoop().
	 */
	public void disableLoop() {
		loopEnabled = false;
	}

	public void enableLoop() {
		loopEnabled = true;
	}

	/**
	 * Stand-in: this program takes no simulation arguments.
	 */
	public void processArguments(String[] args) {
	}

	/**
	 * Stand-in: this program does not run inside an authoring tool.
	 */
	public void initEmersion() {
	}

	/**
	 * Shows an HTML page, found through ResourceLoader's search paths, in a window.
	 */
	public void addDescriptionPage(String title, String file, int width, int height) {
		URL url = ResourceLoader.getResource(file);
		if (url == null) {
			System.err.println("Description page not found: " + file);
			return;
		}
		SwingUtilities.invokeLater(() -> {
			JEditorPane page = new JEditorPane();
			page.setEditable(false);
			try {
				page.setPage(url);
			} catch (java.io.IOException exc) {
				System.err.println("Description page not read: " + url);
			}
			JFrame window = new JFrame(title);
			window.add(new JScrollPane(page));
			window.setSize(width, height);
			window.setLocationRelativeTo(null);
			window.setVisible(true);
		});
	}

	/**
	 * Stops the loop for good.
	 */
	void end() {
		ended = true;
		pause();
	}

	private void tick() {
		if (!loopEnabled || ended)
			return;
		for (int i = 0; i < stepsPerDisplay; i++)
			model.step();
		model.update();
		view.update();
	}
}
