// Stand-in (stubs/) for the simulation library's two-state button: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A JButton that shows imageOn while its variable is true and imageOff otherwise; a click runs actionOn when true, actionOff when false */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean state;
	private Object imageOn, imageOff;

	public ControlTwoStateButton() {
		button.addActionListener(e -> runActions(state ? "actionOn" : "actionOff"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
			state = toBoolean(value);
			break;
		case "imageOn":
			imageOn = value;
			break;
		case "imageOff":
			imageOff = value;
			break;
		default:
			super.apply(property, value);
			return;
		}
		button.setIcon(toIcon(state ? imageOn : imageOff));
	}
}
