// Stand-in (stubs/) for the display library's 2D drawing panel: written from what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel that draws its elements, in the order they were added, in the world window
 * xmin..xmax by ymin..ymax, y up. A message shows in a box at the top right when it is not empty;
 * while the mouse is pressed, the pointer's world coordinates show at the bottom left.
 */
public class DrawingPanel2D extends JPanel {
	private static final DecimalFormatSymbols DOT = DecimalFormatSymbols.getInstance(Locale.US);

	private final List<Element> elements = new ArrayList<Element>();
	private final JLabel message = box(), coordinates = box();
	private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
	private boolean antialiasing = true;
	private DecimalFormat xFormat = new DecimalFormat("x = 0.##  ", DOT), yFormat = new DecimalFormat("y = 0.##", DOT);

	public DrawingPanel2D() {
		super(null);
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(300, 300));
		add(message);
		add(coordinates);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) { if (SwingUtilities.isLeftMouseButton(e)) showCoordinates(e); }

			@Override
			public void mouseDragged(MouseEvent e) { if (SwingUtilities.isLeftMouseButton(e)) showCoordinates(e); }

			@Override
			public void mouseReleased(MouseEvent e) { coordinates.setVisible(false); }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addElement(Element element) { elements.add(element); }

	public void setWorld(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public void setAntialiasing(boolean antialiasing) { this.antialiasing = antialiasing; }

	public void setXFormat(String pattern) { xFormat = new DecimalFormat(pattern, DOT); }

	public void setYFormat(String pattern) { yFormat = new DecimalFormat(pattern, DOT); }

	/** The text of the box at the top right; none when empty */
	public void setMessage(String text) {
		if (text.equals(message.getText())) return;
		message.setText(text);
		message.setVisible(!text.isEmpty());
		doLayout();
	}

	int toPixelX(double x) { return (int) Math.round((x - xmin) / (xmax - xmin) * getWidth()); }

	int toPixelY(double y) { return (int) Math.round(getHeight() - (y - ymin) / (ymax - ymin) * getHeight()); }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		for (Element element : elements) {
			if (element.isVisible()) element.draw(this, g2);
		}
		g2.dispose();
	}

	@Override
	public void doLayout() {
		Dimension size = message.getPreferredSize();
		message.setBounds(getWidth() - size.width - 4, 4, size.width, size.height);
		size = coordinates.getPreferredSize();
		coordinates.setBounds(4, getHeight() - size.height - 4, size.width, size.height);
	}

	private void showCoordinates(MouseEvent e) {
		double x = xmin + e.getX() * (xmax - xmin) / getWidth();
		double y = ymin + (getHeight() - e.getY()) * (ymax - ymin) / getHeight();
		coordinates.setText(xFormat.format(x) + yFormat.format(y));
		coordinates.setVisible(true);
		doLayout();
	}

	private static JLabel box() {
		JLabel label = new JLabel();
		label.setOpaque(true);
		label.setBackground(new Color(255, 255, 225));
		label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory.createEmptyBorder(2, 4, 2, 4)));
		label.setVisible(false);
		return label;
	}
}
