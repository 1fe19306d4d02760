/*
 * Replacement of the UI framework's com.ms.wfc.ui.KeyEventHandler: binds a KeyEvent to the method
 * of the target that has the given name.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class KeyEventHandler extends EventHandler
{
	public KeyEventHandler(Object target, String methodName)
	{
		super(target, methodName);
	}
}
