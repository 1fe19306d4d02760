/*
 * Replacement of the UI framework's com.ms.wfc.ui.Pen on AWT: a line colour, style and width.
 */
package com.ms.wfc.ui;

public class Pen
{
	final Color color;
	final int style, width;

	public Pen(Color color)
	{
		this(color, 0, 1);
	}

	public Pen(Color color, int style, int width)
	{
		this.color = color;
		this.style = style;
		this.width = width;
	}
}
