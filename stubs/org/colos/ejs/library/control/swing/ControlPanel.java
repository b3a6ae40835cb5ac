// Stand-in (stubs/) for the simulation library's panel element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A JPanel: layout, borderType (LOWERED_ETCHED), and the parent, position and visible of every element */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "layout":
			panel.setLayout(toLayout(value));
			break;
		case "borderType":
			panel.setBorder("LOWERED_ETCHED".equals(value) ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : null);
			break;
		default:
			super.apply(property, value);
		}
	}
}
