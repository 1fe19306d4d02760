/*
 * Stand-in for the host's string table: the command's texts by index, put by the language
 * classes and read through Str.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringTable
{
	private final Map<Integer, String> strings = new HashMap<Integer, String>();

	public void putString(int index, String text)
	{
		strings.put(index, text);
	}

	/** The text put under the index, or null where none was put. */
	public String getString(int index)
	{
		return strings.get(index);
	}
}
