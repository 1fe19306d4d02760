/*
 * Replacement of the contour library's PolyLine: a contour item of straight segments.
 */
package ContBase;

public class PolyLine extends ContItem
{
	public PolyLine(double[] points)
	{
		super(points);
	}

	ContItem copy(double[] points)
	{
		return new PolyLine(points);
	}
}
