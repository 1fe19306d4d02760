/*
 * Replacement of the UI framework's com.ms.wfc.app.RegistryKey: a key of settings that stay
 * between runs, kept with java.util.prefs under the user's preferences.
 */
package com.ms.wfc.app;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryKey
{
	public static final RegistryKey CURRENT_USER = new RegistryKey(Preferences.userRoot());

	private final Preferences node;

	private RegistryKey(Preferences node)
	{
		this.node = node;
	}

	/** The sub key under this one; a path may hold several names separated by '/'. */
	public RegistryKey createSubKey(String path)
	{
		return new RegistryKey(node.node(path));
	}

	/** The value stored under the name, or null where there is none. */
	public Object getValue(String name)
	{
		return node.get(name, null);
	}

	public void setValue(String name, Object value)
	{
		node.put(name, String.valueOf(value));
		try
		{
			node.flush();
		}
		catch (BackingStoreException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
