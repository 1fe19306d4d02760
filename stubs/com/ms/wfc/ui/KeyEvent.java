/*
 * Replacement of the UI framework's com.ms.wfc.ui.KeyEvent: the key pressed as the framework's key
 * code (Enter is 13) with the Shift, Control and Alt bits.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event
{
	public final int keyData;

	KeyEvent(java.awt.event.KeyEvent e)
	{
		int code = e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER ? 13 : e.getKeyCode();
		keyData = code | (e.isShiftDown() ? 0x10000 : 0) | (e.isControlDown() ? 0x20000 : 0)
				| (e.isAltDown() ? 0x40000 : 0);
	}
}
