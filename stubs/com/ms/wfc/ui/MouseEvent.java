/*
 * Replacement of the UI framework's com.ms.wfc.ui.MouseEvent: where the mouse was pressed, in the
 * control's pixels.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class MouseEvent extends Event
{
	public final int x, y;

	MouseEvent(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
