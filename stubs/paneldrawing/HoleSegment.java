/*
 * Replacement of the panel-drawing library's HoleSegment: one step of a drilled hole, with its
 * diameter, its length in the board and its whole length.
 */
package paneldrawing;

public class HoleSegment
{
	private final double diameter, lengthInBoard, length;
	private final boolean through;

	HoleSegment(double diameter, double lengthInBoard, double length, boolean through)
	{
		this.diameter = diameter;
		this.lengthInBoard = lengthInBoard;
		this.length = length;
		this.through = through;
	}

	public double getStartDiam()
	{
		return diameter;
	}

	/** The length in the board, or the whole length of the step. */
	public double getSegmentLen(boolean inBoard)
	{
		return inBoard ? lengthInBoard : length;
	}

	/** Whether the hole goes through the board. */
	public boolean getReachThrough()
	{
		return through;
	}
}
