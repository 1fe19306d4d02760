/*
 * Replacement of the UI framework's com.ms.wfc.ui.Image on AWT: a picture held in memory.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public abstract class Image
{
	BufferedImage image;

	Image(BufferedImage image)
	{
		this.image = image;
	}

	Image(InputStream in) throws IOException
	{
		this(ImageIO.read(in));
	}

	/** The picture as AWT draws it. */
	public java.awt.Image toAwt()
	{
		return image;
	}
}
