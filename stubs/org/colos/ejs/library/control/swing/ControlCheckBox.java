// Stand-in (stubs/) for the simulation library's check box element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A JCheckBox: it follows its variable, and the user's check or uncheck sets it and runs actionon or actionoff */
public class ControlCheckBox extends ControlElement {
	private final JCheckBox checkBox = new JCheckBox();

	public ControlCheckBox() {
		checkBox.addActionListener(e -> userChanged("variable", checkBox.isSelected(), checkBox.isSelected() ? "actionon" : "actionoff"));
	}

	@Override
	public Object getObject() { return checkBox; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable")) checkBox.setSelected(toBoolean(value));
		else if (property.equals("text")) checkBox.setText(toText(value));
		else super.apply(property, value);
	}
}
