// Stand-in (stubs/) for the simulation library's drawing panel element: written from what this project calls.
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A DrawingPanel2D: its world window (minimumX, maximumX, minimumY, maximumY; no autoscale),
 * aliasing, xFormat and yFormat for the pointer's coordinates, TRmessage, and menuName, the title
 * of its right-click menu.
 */
public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final List<ControlElement> children = new ArrayList<ControlElement>();
	private double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
	private String menuName = "";

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "minimumX": minimumX = toDouble(value); break;
		case "maximumX": maximumX = toDouble(value); break;
		case "minimumY": minimumY = toDouble(value); break;
		case "maximumY": maximumY = toDouble(value); break;
		case "menuName": menuName = toText(value); return;
		case "aliasing": panel.setAntialiasing(toBoolean(value)); return;
		case "xFormat": panel.setXFormat(toText(value)); return;
		case "yFormat": panel.setYFormat(toText(value)); return;
		case "TRmessage": panel.setMessage(toText(value)); return;
		default:
			super.apply(property, value);
			return;
		}
		panel.setWorld(minimumX, maximumX, minimumY, maximumY);
	}

	@Override
	protected void addChild(ControlElement child) {
		if (children.contains(child)) return;
		children.add(child);
		panel.addElement((Element) child.getObject());
	}

	@Override
	protected void updated() { panel.repaint(); }

	/** A right-click menu titled by the menu name, with an entry per trail that has a menu name: it empties that trail */
	public void addElementsMenu() {
		JPopupMenu menu = new JPopupMenu();
		menu.addPopupMenuListener(new PopupMenuListener() {
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				menu.removeAll();
				menu.setLabel(menuName);
				menu.add(menuName).setEnabled(false);
				menu.addSeparator();
				for (ControlElement child : children) {
					if (!(child instanceof ControlTrail2D) || ((ControlTrail2D) child).getMenuName().isEmpty()) continue;
					JMenuItem entry = menu.add(((ControlTrail2D) child).getMenuName());
					entry.addActionListener(event -> { ((ControlTrail2D) child).clear(); panel.repaint(); });
				}
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) { }
		});
		panel.setComponentPopupMenu(menu);
	}
}
