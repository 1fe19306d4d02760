/*
 * Stand-in for the host's licence service fo.Parser. It always refuses: no installation type is
 * licensed and the legal string is never "READOK".
 */
package fo;

public class Parser
{
	public static StringBuffer buffer = new StringBuffer();

	public static boolean getParsePro(String type)
	{
		return false;
	}

	public static boolean getParse(String type)
	{
		return false;
	}

	public static boolean getParseLT(String type)
	{
		return false;
	}

	/** Puts the answer of the licence service into the buffer: always a refusal. */
	public static void GetLegalString(int key, StringBuffer answer)
	{
		answer.setLength(0);
		answer.append("REFUSED");
	}
}
