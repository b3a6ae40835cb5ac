// Stand-in (stubs/) for the display library's 2D element: the common part of what this project draws.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something drawn in a DrawingPanel2D, at x, y with size sizeX, sizeY in world units */
public abstract class Element {
	double x, y, sizeX, sizeY;
	private boolean visible = true;

	public void setX(double x) { this.x = x; }

	public void setY(double y) { this.y = y; }

	public void setSizeX(double sizeX) { this.sizeX = sizeX; }

	public void setSizeY(double sizeY) { this.sizeY = sizeY; }

	public void setVisible(boolean visible) { this.visible = visible; }

	public boolean isVisible() { return visible; }

	abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
