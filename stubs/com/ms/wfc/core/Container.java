/*
 * Replacement of the UI framework's com.ms.wfc.core.Container: the components of a form by name.
 */
package com.ms.wfc.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Container
{
	private final Map<String, Object> components = new LinkedHashMap<String, Object>();

	public void add(Object component, String name)
	{
		components.put(name, component);
	}

	public void dispose()
	{
		components.clear();
	}
}
