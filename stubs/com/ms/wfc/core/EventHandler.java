/*
 * Replacement of the UI framework's com.ms.wfc.core.EventHandler: binds an event to the method of
 * the target that has the given name and two parameters (sender, event); invoke calls it.
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler
{
	private final Object target;
	private final Method method;

	public EventHandler(Object target, String methodName)
	{
		this.target = target;
		this.method = find(target.getClass(), methodName);
		method.setAccessible(true);
	}

	private static Method find(Class<?> type, String name)
	{
		for (Class<?> c = type; c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterCount() == 2)
					return m;
		throw new IllegalArgumentException("no event method " + name + " in " + type.getName());
	}

	public void invoke(Object sender, Event e)
	{
		try
		{
			method.invoke(target, sender, e);
		}
		catch (InvocationTargetException ex)
		{
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		}
		catch (IllegalAccessException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
