// Stand-in (stubs/) for the simulation library's Model: written from what this project's model calls.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

/**
 * The base of a model: it keeps the arguments and applet it was started with, and hands the
 * run controls on to its simulation.
 */
public abstract class Model {
	/** The model's translation bundle and its languages */
	protected static TranslatorResourceUtil __translatorUtil;

	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();
	public abstract HtmlPageInfo _getHtmlPageInfo(String key, LocaleItem locale);

	public Simulation getSimulation() { return _getSimulation(); }

	public void _reset() { _getSimulation().reset(); }

	public void _initialize() { _getSimulation().initialize(); }

	public void _step() { _getSimulation().step(); }

	public void _play() { _getSimulation().play(); }

	public void _pause() { _getSimulation().pause(); }

	public boolean _isPlaying() { return _getSimulation().isPlaying(); }

	public void _setFPS(int fps) { _getSimulation().setFPS(fps); }

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }

	/** The text of the key in the model's bundle for the current locale, or the key itself */
	public String _getStringProperty(String key) { return _getSimulation().translateString(key, key); }
}
