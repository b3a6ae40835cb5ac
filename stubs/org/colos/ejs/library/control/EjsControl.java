// Stand-in (stubs/) for the simulation library's view control: written from what this project's view calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view: the table of the model's variables, the elements that show them, and the targets whose
 * methods the elements call. A subclass fills the table (propagateValues) and takes a user's
 * change back into the model (read).
 */
public abstract class EjsControl {
	private static int defaultScreen = -1;

	private final Simulation simulation;
	private final String embeddedWindow;
	private final Map<String,Object> targets = new HashMap<String,Object>();
	private final Map<String,Object> values = new HashMap<String,Object>();
	private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
	private final Set<String> listened = new HashSet<String>();
	private boolean updateSimulation = true;

	/**
	 * With a window name and a frame, the window of that name builds its content into a panel that
	 * no window of its own shows, for the caller to place.
	 */
	public EjsControl(Simulation simulation, String windowName, Frame frame) {
		this.simulation = simulation;
		embeddedWindow = (windowName != null && frame != null) ? windowName : null;
	}

	/** The screen the windows open on, when it exists */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	/** The top left corner of the default screen */
	public static Point getDefaultScreenOrigin() {
		if (GraphicsEnvironment.isHeadless()) return new Point();
		java.awt.GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (defaultScreen < 0 || defaultScreen >= screens.length) return new Point();
		return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
	}

	/** Takes the user's change of a variable into the model */
	public abstract void read(String name);

	/** Fills the table with the model's values */
	public abstract void propagateValues();

	/** Called while the user is typing a value of the variable */
	public abstract void blockVariable(String name);

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public void setValue(String name, double value) { values.put(name, value); }

	public void setValue(String name, boolean value) { values.put(name, value); }

	public void setValue(String name, Object value) { values.put(name, value); }

	public double getDouble(String name) {
		Object value = values.get(name);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}

	public boolean getBoolean(String name) { return Boolean.TRUE.equals(values.get(name)); }

	public Object getObject(String name) { return values.get(name); }

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}

	/** Fills the table, then every element takes its values */
	public void update() {
		onEdt(() -> {
			propagateValues();
			for (ControlElement element : elements.values()) element.update();
		});
	}

	/** A user's change of this variable reaches the model through read(name) */
	public void addListener(String name) { listened.add(name); }

	/** While false, the widgets' changes reach neither the model nor the actions */
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public ControlElement addElement(ControlElement element, String name) {
		element.attach(this, name);
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public ControlElement getConfigurableElement(String name) { return elements.get(name); }

	/** The element's component; for a window, its content */
	public Component getComponent(String name) {
		ControlElement element = elements.get(name);
		return element == null ? null : element.getContent();
	}

	/** Empties every trail */
	public void resetTraces() {
		for (ControlElement element : elements.values()) {
			if (element instanceof ControlTrail2D) ((ControlTrail2D) element).clear();
		}
	}

	public void initialize() { resetTraces(); }

	/** The view sets its elements' fixed properties again and ends here: nothing is left for the base */
	public void reset() {
	}

	/** Each drawing panel gets a menu with an entry per element of it that has a menu name */
	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values()) {
			if (element instanceof ControlDrawingPanel) ((ControlDrawingPanel) element).addElementsMenu();
		}
	}

	/** One more place to look for resources */
	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	Simulation getSimulation() { return simulation; }

	boolean isEmbedded(String name) { return name.equals(embeddedWindow); }

	boolean hasValue(String name) { return values.containsKey(name); }

	Object getTarget(String name) { return targets.get(name); }

	boolean updatesSimulation() { return updateSimulation; }

	boolean isListened(String name) { return listened.contains(name); }

	private static void onEdt(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) { runnable.run(); return; }
		try { SwingUtilities.invokeAndWait(runnable); }
		catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
		catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
	}
}
