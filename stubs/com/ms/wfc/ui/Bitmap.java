/*
 * Replacement of the UI framework's com.ms.wfc.ui.Bitmap on AWT: a picture that can be drawn on,
 * and drawn with one colour left out (transparent).
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class Bitmap extends Image
{
	private Color transparentColor;
	private boolean transparent;

	public Bitmap(int width, int height)
	{
		super(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
	}

	public Bitmap(InputStream in) throws IOException
	{
		super(in);
	}

	public Graphics getGraphics()
	{
		return new Graphics(image.createGraphics());
	}

	public void setTransparentColor(Color color)
	{
		transparentColor = color;
	}

	public void setTransparent(boolean transparent)
	{
		this.transparent = transparent;
	}

	public java.awt.Image toAwt()
	{
		if (!transparent || transparentColor == null)
			return image;
		BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		int key = transparentColor.awt.getRGB() & 0xFFFFFF;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
			{
				int rgb = image.getRGB(x, y);
				copy.setRGB(x, y, (rgb & 0xFFFFFF) == key ? 0 : rgb);
			}
		return copy;
	}
}
