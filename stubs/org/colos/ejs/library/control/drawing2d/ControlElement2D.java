// Stand-in (stubs/) for the simulation library: what its 2D drawing elements share, from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/** A drawn element: x, y, sizeX, sizeY, visible, and the drawing panel it belongs to */
abstract class ControlElement2D extends ControlElement {
	@Override
	public abstract Element getObject();

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x": getObject().setX(toDouble(value)); break;
		case "y": getObject().setY(toDouble(value)); break;
		case "sizeX": getObject().setSizeX(toDouble(value)); break;
		case "sizeY": getObject().setSizeY(toDouble(value)); break;
		case "visible": getObject().setVisible(toBoolean(value)); break;
		default: super.apply(property, value);
		}
	}
}
