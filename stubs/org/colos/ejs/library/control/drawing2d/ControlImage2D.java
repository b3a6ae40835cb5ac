// Stand-in (stubs/) for the simulation library's 2D image element: written from what this project calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

/** An ElementImage: imageFile, elementposition (SOUTH or CENTERED), and what every drawn element has */
public class ControlImage2D extends ControlElement2D {
	private final ElementImage image = new ElementImage();

	@Override
	public ElementImage getObject() { return image; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("imageFile")) image.setImageFile(toText(value));
		else if (property.equals("elementposition")) image.setCentered("CENTERED".equals(toText(value)));
		else super.apply(property, value);
	}
}
