// Stand-in (stubs/) for the simulation library's view element: written from what this project's view calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view: a Swing or drawing object set up through properties. A property's value is
 * <ul>
 * <li>%expr%: evaluated at every update; target.method() or method() (on the simulation) calls that
 * method, a bare name reads that variable;</li>
 * <li>the name of a variable of the view's table: bound, it follows the variable, and an input
 * widget writes the user's value back;</li>
 * <li>"text": that text; anything else: a number, true or false, or the literal text.</li>
 * </ul>
 * Action properties (action..., _ejs_SecondAction_) name a method to call on the user's action.
 */
public abstract class ControlElement {
	private static final String SECOND_ACTION = "_ejs_SecondAction_";

	private EjsControl control;
	private final Map<String,String> values = new HashMap<String,String>();
	private final Set<String> followed = new LinkedHashSet<String>();
	private ControlElement parent;
	private String position;
	private String name;

	void attach(EjsControl control, String name) {
		this.control = control;
		this.name = name;
	}

	/** The Swing or drawing object */
	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		values.put(property, value);
		if (property.startsWith("action") || property.equals(SECOND_ACTION)) return this;
		if (value != null && (isExpression(value) || control.hasValue(value))) followed.add(property);
		else followed.remove(property);
		apply(property, valueOf(value));
		return this;
	}

	/** The bound and %…% properties take their current values */
	void update() {
		for (String property : followed) apply(property, valueOf(values.get(property)));
		updated();
	}

	/** After the element has taken its values at an update */
	protected void updated() {
	}

	/** Sets a property's value on the object. This base sets what every component has. */
	protected void apply(String property, Object value) {
		Component component = getComponent();
		switch (property) {
		case "parent":
			parent = control.getElement(toText(value));
			if (parent != null) parent.addChild(this);
			break;
		case "position":
			position = toText(value);
			if (parent != null) parent.addChild(this);
			break;
		case "visible":
			if (component != null) component.setVisible(toBoolean(value));
			break;
		case "background":
			if (component != null) component.setBackground(toColor(value));
			break;
		case "font":
			if (component != null) component.setFont(toFont(value));
			break;
		case "tooltip":
			if (component instanceof JComponent) ((JComponent) component).setToolTipText(toText(value));
			break;
		default:
		}
	}

	/** The component placed in its parent, or null for a drawn element */
	protected Component getComponent() {
		return getObject() instanceof Component ? (Component) getObject() : null;
	}

	/** What the view gives for this element's name */
	protected Component getContent() { return getComponent(); }

	/** Where this element's children go */
	protected Container getContainer() { return (Container) getComponent(); }

	/** Places a child (again, at the same index) in this element's container */
	protected void addChild(ControlElement child) {
		Container container = getContainer();
		Component component = child.getComponent();
		int index = -1;
		for (int i = 0; i < container.getComponentCount(); i++) {
			if (container.getComponent(i) == component) { index = i; container.remove(i); break; }
		}
		Object constraint = container.getLayout() instanceof BorderLayout ? borderPosition(child.position) : null;
		container.add(component, constraint, index);
		if (container instanceof JComponent) ((JComponent) container).revalidate();
	}

	/** The user's new value of a property that a variable is bound to: into the table and the model, then the actions */
	protected void userChanged(String property, Object value, String actionProperty) {
		if (!control.updatesSimulation()) return;
		String variable = values.get(property);
		if (variable != null && control.hasValue(variable)) {
			control.setValue(variable, value);
			if (control.isListened(variable)) control.read(variable);
		}
		runActions(actionProperty);
	}

	/** Runs the user's action, when there is one, and then the second action */
	protected void runActions(String actionProperty) {
		if (!control.updatesSimulation()) return;
		if (actionProperty != null && values.get(actionProperty) != null) call(values.get(actionProperty));
		if (values.get(SECOND_ACTION) != null) call(values.get(SECOND_ACTION));
	}

	/** The user is typing a value for the variable that the property is bound to */
	protected void blockVariable(String property) {
		String variable = values.get(property);
		if (variable != null && control.hasValue(variable)) control.blockVariable(variable);
	}

	/** The property shows the variable's current value again, and the variable is no longer blocked */
	protected void restore(String property) {
		String variable = values.get(property);
		if (variable != null && control.hasValue(variable) && control.isListened(variable)) control.read(variable);
		apply(property, valueOf(variable));
	}

	protected Simulation getSimulation() { return control.getSimulation(); }

	/** Whether the view builds this window into a panel for its caller */
	protected boolean isEmbedded() { return control.isEmbedded(name); }

	private Object valueOf(String value) {
		if (value == null) return null;
		if (isExpression(value)) {
			String expression = value.substring(1, value.length() - 1).trim();
			return expression.endsWith(")") ? call(expression) : control.getObject(expression);
		}
		if (control.hasValue(value)) return control.getObject(value);
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
		if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
		try { return Double.valueOf(value); }
		catch (NumberFormatException exc) { return value; }
	}

	private static boolean isExpression(String value) {
		return value.length() > 2 && value.startsWith("%") && value.endsWith("%");
	}

	/** Calls target.method(), or method() on the simulation, and returns its result */
	private Object call(String call) {
		String method = call.substring(0, call.indexOf('(')).trim();
		Object target = control.getSimulation();
		int dot = method.lastIndexOf('.');
		if (dot >= 0) {
			target = control.getTarget(method.substring(0, dot));
			method = method.substring(dot + 1);
		}
		try {
			Method toCall = target.getClass().getMethod(method);
			toCall.setAccessible(true);
			return toCall.invoke(target);
		} catch (InvocationTargetException exc) {
			exc.getCause().printStackTrace();
		} catch (ReflectiveOperationException | NullPointerException exc) {
			System.err.println("Cannot call " + call + ": " + exc);
		}
		return null;
	}

	protected static double toDouble(Object value) {
		if (value instanceof Number) return ((Number) value).doubleValue();
		try { return Double.parseDouble(toText(value)); }
		catch (NumberFormatException exc) { return 0.0; }
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : "true".equals(toText(value));
	}

	protected static String toText(Object value) { return value == null ? "" : value.toString(); }

	/** A colour by its name: RED, LIGHTGRAY, green... */
	protected static Color toColor(Object value) {
		for (Field field : Color.class.getFields()) {
			if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(toText(value))) {
				try { return (Color) field.get(null); }
				catch (IllegalAccessException exc) { return null; }
			}
		}
		return null;
	}

	/** A font as name,style,size: Dialog,BOLD,12 */
	protected static Font toFont(Object value) {
		String[] parts = toText(value).split(",");
		int style = (parts[1].contains("BOLD") ? Font.BOLD : 0) | (parts[1].contains("ITALIC") ? Font.ITALIC : 0);
		return new Font(parts[0].trim(), style, (int) toDouble(parts[2].trim()));
	}

	/** A layout: border, BORDER:hgap,vgap, FLOW:alignment[,hgap,vgap], GRID:rows,columns[,hgap,vgap] */
	protected static LayoutManager toLayout(Object value) {
		String[] parts = toText(value).split(":", 2);
		String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
		int[] n = new int[args.length];
		for (int i = 0; i < args.length; i++) n[i] = (int) toDouble(args[i].trim());
		switch (parts[0].trim().toLowerCase()) {
		case "flow":
			String alignment = args.length > 0 ? args[0].trim().toLowerCase() : "center";
			int align = alignment.equals("left") ? FlowLayout.LEFT : alignment.equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
			return args.length >= 3 ? new FlowLayout(align, n[1], n[2]) : new FlowLayout(align);
		case "grid":
			return args.length >= 4 ? new GridLayout(n[0], n[1], n[2], n[3]) : new GridLayout(n[0], n[1]);
		default:
			return args.length >= 2 ? new BorderLayout(n[0], n[1]) : new BorderLayout();
		}
	}

	/** An image on the class path or under the resource search paths */
	protected static ImageIcon toIcon(Object value) {
		URL url = ResourceLoader.findResource(toText(value));
		return url == null ? null : new ImageIcon(url);
	}

	private static String borderPosition(String position) {
		if (position == null) return BorderLayout.CENTER;
		switch (position.toLowerCase()) {
		case "north": return BorderLayout.NORTH;
		case "south": return BorderLayout.SOUTH;
		case "east": return BorderLayout.EAST;
		case "west": return BorderLayout.WEST;
		default: return BorderLayout.CENTER;
		}
	}
}
