/*
 * Stand-in for the host's unnamed.Loader: the type and version strings of the installed host.
 * This stand-in is no licensed installation: it names a four-character type that no licence
 * covers, so that the command's licence check runs and refuses.
 */
package unnamed;

public class Loader
{
	/** Index 0: the installation type (four characters); index 1: its options ("000": none). */
	public static String getTypeString(int index)
	{
		return index == 0 ? "NONE" : "000";
	}

	public static String getVersionString()
	{
		return "0.0";
	}
}
