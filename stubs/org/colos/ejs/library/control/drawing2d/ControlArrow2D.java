// Stand-in (stubs/) for the simulation library's 2D arrow element: written from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** An ElementArrow: fillColor of its head, and what every drawn element has */
public class ControlArrow2D extends ControlElement2D {
	private final ElementArrow arrow = new ElementArrow();

	@Override
	public ElementArrow getObject() { return arrow; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("fillColor")) arrow.setFillColor(toColor(value));
		else super.apply(property, value);
	}
}
