/*
 * Stand-in for the host's fo.Corner: a board corner; type 0 is a plain corner, any other a cut of
 * the given size.
 */
package fo;

public class Corner
{
	private int type;
	public double size;

	public Corner()
	{
	}

	public Corner(int type, double size)
	{
		this.type = type;
		this.size = size;
	}

	public int getType()
	{
		return type;
	}
}
