/*
 * Replacement of the UI framework's com.ms.wfc.ui.Color on AWT: a colour by its red, green and
 * blue, with the named colours that the code uses.
 */
package com.ms.wfc.ui;

public class Color
{
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color RED = new Color(255, 0, 0);
	/** Background of an editable field. */
	public static final Color WINDOW = new Color(255, 255, 255);
	/** Face of a control, and background of a field that is not enabled. */
	public static final Color CONTROL = new Color(212, 208, 200);

	final java.awt.Color awt;

	public Color(int red, int green, int blue)
	{
		awt = new java.awt.Color(red, green, blue);
	}

	Color(java.awt.Color awt)
	{
		this.awt = awt;
	}
}
