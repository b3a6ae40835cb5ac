// Stand-in (stubs/) for the display library's image element: written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

/** An image of world size sizeX by sizeY: x, y is its bottom centre, or its centre when centred */
public class ElementImage extends Element {
	private Image image;
	private boolean centered;

	/** The image file, found through the ResourceLoader */
	public void setImageFile(String file) {
		URL url = ResourceLoader.findResource(file);
		image = url == null ? null : new ImageIcon(url).getImage();
	}

	/** SOUTH: x, y is the bottom centre; CENTERED: the centre */
	public void setCentered(boolean centered) { this.centered = centered; }

	@Override
	void draw(DrawingPanel2D panel, Graphics2D g) {
		if (image == null) return;
		double bottom = centered ? y - sizeY / 2 : y;
		int left = panel.toPixelX(x - sizeX / 2), right = panel.toPixelX(x + sizeX / 2);
		int top = panel.toPixelY(bottom + sizeY), low = panel.toPixelY(bottom);
		g.drawImage(image, left, top, right - left, low - top, null);
	}
}
