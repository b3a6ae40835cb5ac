// Stand-in (stubs/) for the simulation library's Simulation: written from what this project calls.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and keeps its view in step: a run loop of so many frames a second, each frame
 * stepping the model stepsPerDisplay times and updating the view. The model and the view are
 * only touched on the event thread.
 */
public abstract class Simulation {
	/** The library's own texts */
	private static final Map<String,String> LIBRARY_STRINGS = Map.of(
		"ODEError.Continue", "The ODE solver reported an error. Ignore further errors? (No: go on, Cancel: pause)",
		"Error", "Error");

	protected VideoUtil videoUtil;
	protected MoodleConnection moodle;

	private Model model;
	private View view;
	private boolean autoplay, ended;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(50, e -> { if (isPlaying()) step(); });
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private String descriptionKey;
	private int descriptionWidth, descriptionHeight;
	private boolean descriptionVisible;
	private JFrame descriptionWindow;
	private JEditorPane descriptionPane;

	/** Where the authoring tool keeps the library: nothing in this stand-in reads from there */
	public static void setPathToLibrary(String path) { }

	public static String getEjsString(String key) { return LIBRARY_STRINGS.getOrDefault(key, key); }

	/** Whether the model runs inside the authoring tool: this stand-in runs the same either way */
	public void setUnderEjs(boolean underEjs) { }

	/** Resources are also looked for under the code base */
	public void setCodebase(URL codebase) { if (codebase != null) ResourceLoader.addSearchPath(codebase.toString()); }

	public void setModel(Model model) { this.model = model; }

	public Model getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public abstract List<String> getWindowsList();

	public abstract String getMainWindow();

	/** Frames per second of the run loop */
	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}

	/** Model steps per frame */
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void play() { if (!ended) timer.start(); }

	public void pause() { timer.stop(); }

	public boolean isPlaying() { return timer.isRunning(); }

	public boolean isPaused() { return !timer.isRunning(); }

	/** One frame of the run loop */
	public void step() {
		onEdt(() -> {
			if (ended) return;
			for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
			model._updateModel();
			view.update();
		});
	}

	public void reset() {
		onEdt(() -> {
			pause();
			model._resetModel();
			startView();
			if (autoplay) play();
		});
	}

	/** Initializes the view and the model as reset does, without resetting the model's variables nor playing */
	public void initialize() {
		onEdt(() -> {
			pause();
			startView();
		});
	}

	private void startView() {
		view.reset();
		view.initialize();
		model._initializeModel();
		view.update();
	}

	/** After a user's action: the model's update, then the view follows, also while paused */
	public void updateAfterModelAction() {
		onEdt(() -> {
			model._updateModel();
			view.update();
		});
	}

	public void addDescriptionPage(String key, int width, int height, boolean visible) {
		descriptionKey = key;
		descriptionWidth = width;
		descriptionHeight = height;
		descriptionVisible = visible;
	}

	/** The description window shows the page of the current locale, and shows with the main window */
	public void recreateDescriptionPanel() {
		onEdt(() -> {
			HtmlPageInfo page = model._getHtmlPageInfo(descriptionKey, localeItem);
			if (page == null) return;
			if (descriptionWindow == null) {
				descriptionWindow = new JFrame();
				descriptionPane = new JEditorPane();
				descriptionPane.setEditable(false);
				descriptionPane.setContentType("text/html");
				descriptionWindow.add(new JScrollPane(descriptionPane));
				if (descriptionVisible) showWithMainWindow();
			}
			descriptionWindow.setTitle(page.getTitle());
			descriptionWindow.setSize(descriptionWidth, descriptionHeight);
			URL url = ResourceLoader.findResource(page.getFile());
			try (InputStream in = url.openStream()) {
				descriptionPane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException | NullPointerException exc) {
				descriptionPane.setText("<html><body>Page not found: " + page.getFile() + "</body></html>");
			}
			descriptionPane.setCaretPosition(0);
		});
	}

	private void showWithMainWindow() {
		Component main = view.getComponent(getMainWindow());
		Window window = main == null ? null : SwingUtilities.getWindowAncestor(main);
		if (window == null) return;
		Runnable show = () -> {
			descriptionWindow.setLocation(window.getX(), window.getY() + window.getHeight());
			descriptionWindow.setVisible(true);
		};
		if (window.isShowing()) show.run();
		else window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) { show.run(); }
		});
	}

	public LocaleItem getLocaleItem() { return localeItem; }

	/** Shows every text in the given locale */
	public void setLocaleItem(LocaleItem item, boolean flag) {
		if (item == null) return;
		localeItem = item;
		onEdt(this::setViewLocale);
	}

	/** Subclasses set their elements' texts again, then call this, which rebuilds the description */
	protected void setViewLocale() { recreateDescriptionPanel(); }

	/** The text of the key in the model's bundle for the current locale, else the default given */
	public String translateString(String key, String defaultValue) {
		String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
		return text != null ? text : defaultValue;
	}

	/** -_locale LANGUAGE chooses the locale */
	public void processArguments(String[] args) {
		if (args == null) return;
		for (int i = 0; i < args.length - 1; i++) {
			if (args[i].equals("-_locale")) setLocaleItem(LocaleItem.getLocaleItem(args[++i]), false);
		}
	}

	/** The applet that runs the model, or null */
	public LauncherApplet initMoodle() { return model._getApplet(); }

	/** Stops the run, frees the model and disposes its windows */
	public void onExit() {
		pause();
		model._freeMemory();
		onEdt(() -> {
			for (String name : getWindowsList()) {
				ControlElement element = ((EjsControl) view).getElement(name);
				if (element instanceof ControlWindow) ((ControlWindow) element).dispose();
			}
			if (descriptionWindow != null) descriptionWindow.dispose();
		});
	}

	/** After this nothing plays again */
	public void setEnded() {
		ended = true;
		pause();
	}

	private static void onEdt(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) { runnable.run(); return; }
		try { SwingUtilities.invokeAndWait(runnable); }
		catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
		catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
	}
}
