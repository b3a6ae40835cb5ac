// Stand-in (stubs/) for the simulation library's label element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A JLabel: text, alignment (LEFT, CENTER, RIGHT) */
public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();

	@Override
	public Object getObject() { return label; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("text")) label.setText(toText(value));
		else if (property.equals("alignment")) {
			String alignment = toText(value).toUpperCase();
			label.setHorizontalAlignment(alignment.equals("RIGHT") ? SwingConstants.RIGHT
				: alignment.equals("CENTER") ? SwingConstants.CENTER : SwingConstants.LEFT);
		}
		else super.apply(property, value);
	}
}
