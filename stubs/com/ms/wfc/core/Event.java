/*
 * Replacement of the UI framework's com.ms.wfc.core.Event: the argument of an event.
 */
package com.ms.wfc.core;

public class Event
{
	public static final Event EMPTY = new Event();
}
