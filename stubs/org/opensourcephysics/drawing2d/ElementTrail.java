// Stand-in (stubs/) for the display library's trail element: written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A polyline through the points added to it; with norepeat a point equal to the last is skipped */
public class ElementTrail extends Element {
	private final List<Point2D> points = new ArrayList<Point2D>();
	private boolean noRepeat;

	public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

	public synchronized void addPoint(double x, double y) {
		Point2D point = new Point2D.Double(x, y);
		if (noRepeat && !points.isEmpty() && points.get(points.size() - 1).equals(point)) return;
		points.add(point);
	}

	public synchronized void clear() { points.clear(); }

	public synchronized List<Point2D> getPoints() { return Collections.unmodifiableList(new ArrayList<Point2D>(points)); }

	@Override
	synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(Color.BLACK);
		for (int i = 1; i < points.size(); i++) {
			Point2D from = points.get(i - 1), to = points.get(i);
			g.drawLine(panel.toPixelX(from.getX()), panel.toPixelY(from.getY()), panel.toPixelX(to.getX()), panel.toPixelY(to.getY()));
		}
	}
}
