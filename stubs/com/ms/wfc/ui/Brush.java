/*
 * Replacement of the UI framework's com.ms.wfc.ui.Brush on AWT: a fill colour and style.
 */
package com.ms.wfc.ui;

public class Brush
{
	final Color color;
	final int style;

	public Brush(Color color, int style)
	{
		this.color = color;
		this.style = style;
	}
}
