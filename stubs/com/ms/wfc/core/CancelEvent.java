/*
 * Replacement of the UI framework's com.ms.wfc.core.CancelEvent: an event that a handler may
 * cancel by setting cancel.
 */
package com.ms.wfc.core;

public class CancelEvent extends Event
{
	public boolean cancel;
}
