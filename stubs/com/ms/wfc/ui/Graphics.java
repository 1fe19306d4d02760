/*
 * Replacement of the UI framework's com.ms.wfc.ui.Graphics on AWT: draws with the current pen,
 * fills with the current brush.
 */
package com.ms.wfc.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class Graphics
{
	private final Graphics2D g;
	private Pen pen = new Pen(Color.BLACK);
	private Brush brush = new Brush(Color.WHITE, 0);
	private Color backColor = Color.WHITE;

	public Graphics(java.awt.Graphics g)
	{
		this.g = (Graphics2D) g;
	}

	public void setPen(Pen pen)
	{
		this.pen = pen;
	}

	public void setBrush(Brush brush)
	{
		this.brush = brush;
	}

	public void setBackColor(Color color)
	{
		backColor = color;
	}

	public void clearRect(int x, int y, int width, int height)
	{
		g.setColor(backColor.awt);
		g.fillRect(x, y, width, height);
	}

	private void stroke()
	{
		g.setColor(pen.color.awt);
		g.setStroke(new BasicStroke(Math.max(1, pen.width)));
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		stroke();
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawEllipse(int x, int y, int width, int height)
	{
		// The brush's style is never read, so every fill is solid in the brush's colour, whereas a
		// hatched or hollow GDI brush fills otherwise.
		g.setColor(brush.color.awt);
		g.fillOval(x, y, width, height);
		stroke();
		g.drawOval(x, y, width, height);
	}

	public void drawPolygon(Point[] points)
	{
		int[] xs = new int[points.length], ys = new int[points.length];
		for (int i = 0; i < points.length; i++)
		{
			xs[i] = points[i].x;
			ys[i] = points[i].y;
		}
		g.setColor(brush.color.awt);
		g.fillPolygon(xs, ys, points.length);
		stroke();
		g.drawPolygon(xs, ys, points.length);
	}

	/** The width and height of the text in the current font. */
	public Point getTextSize(String text)
	{
		java.awt.FontMetrics fm = g.getFontMetrics();
		return new Point(fm.stringWidth(text), fm.getHeight());
	}

	public void dispose()
	{
		g.dispose();
	}
}
