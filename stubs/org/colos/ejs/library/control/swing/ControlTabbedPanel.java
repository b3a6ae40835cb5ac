// Stand-in (stubs/) for the simulation library's tabbed panel element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

/** A JTabbedPane: a tab per child, in order, titled by tabTitles (comma separated, one per child) */
public class ControlTabbedPanel extends ControlElement {
	private final JTabbedPane tabs = new JTabbedPane();
	private String[] titles = new String[0];

	@Override
	public Object getObject() { return tabs; }

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("tabTitles")) {
			titles = toText(value).split(",");
			showTitles();
		}
		else super.apply(property, value);
	}

	@Override
	protected void addChild(ControlElement child) {
		if (tabs.indexOfComponent((java.awt.Component) child.getObject()) >= 0) return;
		tabs.addTab("", (java.awt.Component) child.getObject());
		showTitles();
	}

	private void showTitles() {
		for (int i = 0; i < tabs.getTabCount() && i < titles.length; i++) tabs.setTitleAt(i, titles[i].trim());
	}
}
