// Stand-in (stubs/) for the simulation library's button element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A JButton: image, tooltip, font; a click runs its action */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(e -> runActions("action"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("image")) button.setIcon(toIcon(value));
		else super.apply(property, value);
	}
}
