/*
 * Replacement of the UI framework's com.ms.wfc.ui.ItemCheckEvent: a list row's check is about to
 * change; the handler may change newValue (0 unchecked, 1 checked), which then applies.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class ItemCheckEvent extends Event
{
	public final int index;
	public int newValue;

	ItemCheckEvent(int index, int newValue)
	{
		this.index = index;
		this.newValue = newValue;
	}
}
