/*
 * Replacement of the UI framework's com.ms.wfc.ui.ItemCheckEventHandler: binds a ItemCheckEvent to the method
 * of the target that has the given name.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class ItemCheckEventHandler extends EventHandler
{
	public ItemCheckEventHandler(Object target, String methodName)
	{
		super(target, methodName);
	}
}
