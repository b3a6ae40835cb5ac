// Stand-in (stubs/) for the simulation library's 2D trail element: written from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * An ElementTrail: while active, the point (inputX, inputY) is added at every update; norepeat
 * skips a point equal to the last; menuName names its entry in the panel's menu.
 */
public class ControlTrail2D extends ControlElement2D {
	private final ElementTrail trail = new ElementTrail();
	private double inputX, inputY;
	private boolean active = true;
	private String menuName = "";

	@Override
	public ElementTrail getObject() { return trail; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "inputX": inputX = toDouble(value); break;
		case "inputY": inputY = toDouble(value); break;
		case "active": active = toBoolean(value); break;
		case "norepeat": trail.setNoRepeat(toBoolean(value)); break;
		case "menuName": menuName = toText(value); break;
		default: super.apply(property, value);
		}
	}

	@Override
	protected void updated() { if (active) trail.addPoint(inputX, inputY); }

	public String getMenuName() { return menuName; }

	public void clear() { trail.clear(); }
}
