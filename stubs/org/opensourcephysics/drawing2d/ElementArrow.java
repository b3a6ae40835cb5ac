// Stand-in (stubs/) for the display library's arrow element: written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/** An arrow from x, y to x+sizeX, y+sizeY, its head filled with the fill colour */
public class ElementArrow extends Element {
	private static final int HEAD = 10;
	private Color fillColor = Color.BLACK;

	public void setFillColor(Color fillColor) { this.fillColor = fillColor; }

	@Override
	void draw(DrawingPanel2D panel, Graphics2D g) {
		int x0 = panel.toPixelX(x), y0 = panel.toPixelY(y);
		int x1 = panel.toPixelX(x + sizeX), y1 = panel.toPixelY(y + sizeY);
		double length = Math.hypot(x1 - x0, y1 - y0);
		if (length == 0) return;
		double ux = (x1 - x0) / length, uy = (y1 - y0) / length;
		Polygon head = new Polygon();
		head.addPoint(x1, y1);
		head.addPoint((int) Math.round(x1 - HEAD * ux - HEAD / 2.0 * uy), (int) Math.round(y1 - HEAD * uy + HEAD / 2.0 * ux));
		head.addPoint((int) Math.round(x1 - HEAD * ux + HEAD / 2.0 * uy), (int) Math.round(y1 - HEAD * uy - HEAD / 2.0 * ux));
		g.setColor(fillColor);
		g.drawLine(x0, y0, x1, y1);
		g.fillPolygon(head);
		g.setColor(Color.BLACK);
		g.drawPolygon(head);
	}
}
