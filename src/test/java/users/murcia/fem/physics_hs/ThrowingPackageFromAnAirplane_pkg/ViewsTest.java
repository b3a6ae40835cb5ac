/*
 * Checks the island and companion-plane panels. The island view is painted into an image and
 * sampled for colours at world points. The tests also read the package trails, the visibility of
 * trails and arrows, the coordinate label after a mouse press at a panel's centre, and the panel's
 * popup menu. Colours are compared with a small tolerance, and points are converted from the
 * island view's 0..1000 by 0..500 world.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The island view and the companion-plane view */
class ViewsTest extends ModelTestSupport {

	@Test
	void theIslandViewDrawsSkyIslandPlaneAndPackage() {
		start();
		click(view.throwButton);
		steps(20);
		BufferedImage image = paint(view.fromTheIslandPanel);
		// Samples sky in the middle, green low at the right, the plane 20 m above its point, and
		// the package at its point.
		assertColour(0x87CEEB, colourAt(image, 300, 250));
		assertColour(0x228B22, colourAt(image, 800, 30));
		assertColour(0x505050, colourAt(image, model.xAirplane, model.yAirplane + 20));
		assertColour(0xA0522D, colourAt(image, model.xPackage, model.yPackage));
	}

	@Test
	void theTrailHoldsThePackagesPointsOnceEachAndResetEmptiesIt() {
		start();
		steps(3);
		// Before any release, steps add nothing to the trail.
		assertTrue(view.packageTrail.getPoints().isEmpty());
		click(view.throwButton);
		steps(10);
		List<Point2D> points = view.packageTrail.getPoints();
		// The release adds the starting point and each of the ten steps adds one more, giving 11
		// points. The last point is where the package is.
		assertEquals(11, points.size());
		assertEquals(new Point2D.Double(model.xPackage, model.yPackage), points.get(10));
		stepUntilImpact(400);
		steps(5);
		points = view.packageTrail.getPoints();
		// Steps after the impact add no repeated point, so a set of the points is as large as the
		// list.
		assertEquals(points.size(), new HashSet<Point2D>(points).size());
		click(view.resetButton);
		assertTrue(view.packageTrail.getPoints().isEmpty());
	}

	@Test
	void arrowAndTrailShowOnlyAfterAReleaseAndWhileChecked() {
		start();
		// The trail stays hidden until the package is released.
		assertFalse(view.packageTrail.isVisible());
		click(view.showVelocityPackage);
		// Ticking the velocity box before any release still leaves the arrow hidden.
		assertFalse(view.vPackage.isVisible());
		click(view.throwButton);
		assertTrue(view.packageTrail.isVisible() && view.packageTrail2.isVisible());
		assertTrue(view.vPackage.isVisible() && view.vPackage2.isVisible());
		// Clearing both boxes hides the arrows and trails in both views and clears the model's
		// flags.
		click(view.showTracePackage);
		click(view.showVelocityPackage);
		assertFalse(view.packageTrail.isVisible() || view.packageTrail2.isVisible());
		assertFalse(view.vPackage.isVisible() || view.vPackage2.isVisible());
		assertFalse(model.showTrace || model.showVyPackage);
	}

	@Test
	void pressingTheMouseShowsThePointersCoordinates() {
		start();
		// The island view's centre is (500, 250). After 50 steps the plane is at 125 m, and so is
		// the plane view's centre x.
		assertEquals("x = 500 m - y = 250 m", pressAtCentre(view.fromTheIslandPanel));
		steps(50);
		assertEquals("x = 125 m - y = 250 m", pressAtCentre(view.fromThePlanePanel));
	}

	@Test
	void theEndMessageShowsAtTheTopRightOfBothViews() {
		start();
		// 400 steps reach 20 s, when the end message is set.
		steps(400);
		for (DrawingPanel2D panel : new DrawingPanel2D[] { view.fromTheIslandPanel, view.fromThePlanePanel }) {
			// Lays the panel out so the label has its final bounds.
			onEdt(panel::doLayout);
			JLabel message = visibleLabel(panel);
			assertEquals(model.message, message.getText());
			// The label's right edge must be within 10 px of the panel's right edge, and its top
			// within 10 px of the panel's top.
			assertEquals(panel.getWidth(), message.getX() + message.getWidth(), 10);
			assertTrue(message.getY() < 10);
		}
	}

	@Test
	void theTrailsMenuEntryEmptiesIt() {
		start();
		click(view.throwButton);
		steps(10);
		JPopupMenu menu = view.fromTheIslandPanel.getComponentPopupMenu();
		// The popup is shown at (10, 10) on the island panel. Its third entry, Package trail, must
		// empty only the island view's trail.
		onEdt(() -> menu.show(view.fromTheIslandPanel, 10, 10));
		assertEquals("Island view panel", menu.getLabel());
		JMenuItem entry = (JMenuItem) menu.getComponent(2);
		assertEquals("Package trail", entry.getText());
		click(entry);
		onEdt(() -> menu.setVisible(false));
		assertTrue(view.packageTrail.getPoints().isEmpty());
		assertFalse(view.packageTrail2.getPoints().isEmpty());
	}

	private static BufferedImage paint(DrawingPanel2D panel) {
		// Paints the panel into an off-screen RGB image of its own size, on the event thread.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> {
			Graphics2D g = image.createGraphics();
			panel.paint(g);
			g.dispose();
		});
		return image;
	}

	/** The colour at a point of the island view's world, 0..1000 by 0..500 */
	private static Color colourAt(BufferedImage image, double x, double y) {
		// World x from 0 to 1000 runs left to right. y is flipped because image rows grow
		// downward. For example, y = 250 on a 400-pixel image is row 200.
		int px = (int) Math.round(x / 1000 * image.getWidth());
		int py = (int) Math.round(image.getHeight() - y / 500 * image.getHeight());
		return new Color(image.getRGB(px, py));
	}

	/** The placeholder images' colours, give or take what JPEG changes */
	private static void assertColour(int expected, Color actual) {
		Color colour = new Color(expected);
		// The sum of the red, green and blue differences must stay below 8.
		assertTrue(Math.abs(colour.getRed() - actual.getRed()) + Math.abs(colour.getGreen() - actual.getGreen())
			+ Math.abs(colour.getBlue() - actual.getBlue()) < 8, colour + " expected, " + actual + " found");
	}

	private static String pressAtCentre(DrawingPanel2D panel) {
		// A left-button press at the panel's centre pixel.
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
			InputEvent.BUTTON1_DOWN_MASK, panel.getWidth() / 2, panel.getHeight() / 2, 1, false, MouseEvent.BUTTON1)));
		// A trailing .5 is dropped, so a centre that lands half a metre off still matches.
		return visibleLabel(panel).getText().replace(".5 m", " m");
	}

	private static JLabel visibleLabel(DrawingPanel2D panel) {
		// Returns the first visible JLabel among the panel's direct children, and fails if none
		// shows.
		for (Component component : panel.getComponents()) {
			if (component instanceof JLabel && component.isVisible()) return (JLabel) component;
		}
		throw new AssertionError("no label shows");
	}
}
