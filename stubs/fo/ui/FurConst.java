/*
 * Stand-in for the host's fo.ui.FurConst: where the host keeps its settings and data. The settings
 * of a command are a sub key under the user's key; the data path is a setting of this machine
 * (system property furniture.data, else the folder "data" in the working folder).
 */
package fo.ui;

import com.ms.wfc.app.RegistryKey;

public class FurConst
{
	public static RegistryKey getSubMebProKey(String subsec)
	{
		return RegistryKey.CURRENT_USER.createSubKey("furniture/" + subsec);
	}

	/** The data folder, ending with a separator as the callers append to it. */
	public static String getDataPath()
	{
		String path = System.getProperty("furniture.data", "data");
		return path.endsWith("/") || path.endsWith("\\") ? path : path + "/";
	}

	public static String getString(RegistryKey key, String name, String defaultValue)
	{
		Object value = key.getValue(name);
		return value == null ? defaultValue : value.toString();
	}

	public static int getInt(RegistryKey key, String name, int defaultValue)
	{
		try
		{
			return Integer.parseInt(getString(key, name, "" + defaultValue));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static double getDouble(RegistryKey key, String name, double defaultValue)
	{
		try
		{
			return Double.parseDouble(getString(key, name, "" + defaultValue));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static boolean getBoolean(RegistryKey key, String name, boolean defaultValue)
	{
		return Boolean.parseBoolean(getString(key, name, "" + defaultValue));
	}

	public static boolean setString(RegistryKey key, String name, String value)
	{
		key.setValue(name, value);
		return true;
	}

	public static boolean setInt(RegistryKey key, String name, int value)
	{
		return setString(key, name, "" + value);
	}

	public static boolean setDouble(RegistryKey key, String name, double value)
	{
		return setString(key, name, "" + value);
	}

	public static boolean setBoolean(RegistryKey key, String name, boolean value)
	{
		return setString(key, name, "" + value);
	}
}
