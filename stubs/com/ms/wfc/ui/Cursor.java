/*
 * Replacement of the UI framework's com.ms.wfc.ui.Cursor on AWT.
 */
package com.ms.wfc.ui;

public class Cursor
{
	public static final Cursor DEFAULT = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
	public static final Cursor WAIT = new Cursor(java.awt.Cursor.WAIT_CURSOR);

	final java.awt.Cursor awt;

	private Cursor(int type)
	{
		awt = java.awt.Cursor.getPredefinedCursor(type);
	}
}
