/*
 * Replacement of the UI framework's com.ms.wfc.ui.ImageListStreamer: the pictures of an image list
 * stored side by side in one picture.
 */
package com.ms.wfc.ui;

public class ImageListStreamer
{
	final Bitmap strip;

	public ImageListStreamer(Bitmap strip)
	{
		this.strip = strip;
	}
}
