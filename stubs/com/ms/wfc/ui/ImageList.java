/*
 * Replacement of the UI framework's com.ms.wfc.ui.ImageList: pictures of one size by index, cut
 * from the strip of an ImageListStreamer.
 */
package com.ms.wfc.ui;

public class ImageList
{
	private Point size = new Point(16, 16);
	private ImageListStreamer stream;

	public void setImageSize(Point size)
	{
		this.size = size;
	}

	public void setImageStream(ImageListStreamer stream)
	{
		this.stream = stream;
	}

	public Image getImage(int index)
	{
		Bitmap bitmap = new Bitmap(size.x, size.y);
		java.awt.Graphics2D g = bitmap.image.createGraphics();
		g.drawImage(stream.strip.image.getSubimage(index * size.x, 0, size.x, size.y), 0, 0, null);
		g.dispose();
		return bitmap;
	}
}
