/*
 * Replacement of the UI framework's com.ms.wfc.ui.PictureBox on Swing: shows a picture at its top
 * left corner.
 */
package com.ms.wfc.ui;

import javax.swing.JComponent;

public class PictureBox extends Control
{
	private Image image;

	public PictureBox()
	{
		super(new JComponent()
		{
			protected void paintComponent(java.awt.Graphics g)
			{
				Image image = ((PictureBox) Control.of(this)).image;
				if (image != null)
					g.drawImage(image.toAwt(), 0, 0, null);
			}
		});
	}

	public void setImage(Image image)
	{
		this.image = image;
		peer.repaint();
	}

	public Image getImage()
	{
		return image;
	}
}
