// Stand-in (stubs/) for the simulation library's number field element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField that shows its variable through its format, with a dot as decimal separator in
 * every locale. Enter sets the variable to the number typed; text that is not a number puts the
 * current value back and changes nothing.
 */
public class ControlNumberField extends ControlElement {
	private static final DecimalFormatSymbols DOT = DecimalFormatSymbols.getInstance(Locale.US);

	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.##", DOT);
	private Object value;
	private boolean editing;

	public ControlNumberField() {
		field.addActionListener(e -> enter());
		field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == '\n' || !field.isEditable()) return;
				editing = true;
				blockVariable("variable");
			}
		});
	}

	@Override
	public Object getObject() { return field; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
			this.value = value;
			if (!editing) show();
			break;
		case "format":
			format = new DecimalFormat(toText(value), DOT);
			show();
			break;
		case "columns":
			field.setColumns((int) toDouble(value));
			break;
		case "editable":
			field.setEditable(toBoolean(value));
			break;
		default:
			super.apply(property, value);
		}
	}

	private void show() {
		field.setText(value instanceof Number ? format.format(value) : toText(value));
	}

	private void enter() {
		editing = false;
		double number;
		try { number = Double.parseDouble(field.getText().trim()); }
		catch (NumberFormatException exc) {
			restore("variable");
			return;
		}
		value = number;
		show();
		userChanged("variable", number, "action");
	}
}
