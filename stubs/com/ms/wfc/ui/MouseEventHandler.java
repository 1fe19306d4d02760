/*
 * Replacement of the UI framework's com.ms.wfc.ui.MouseEventHandler: binds a MouseEvent to the method
 * of the target that has the given name.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class MouseEventHandler extends EventHandler
{
	public MouseEventHandler(Object target, String methodName)
	{
		super(target, methodName);
	}
}
