/*
 * Replacement of the UI framework's com.ms.wfc.ui.Point: a point in pixels.
 */
package com.ms.wfc.ui;

public class Point
{
	public int x, y;

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
