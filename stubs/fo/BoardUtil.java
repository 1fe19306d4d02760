/*
 * Stand-in for the host's fo.BoardUtil: the board helper that the code calls.
 */
package fo;

public class BoardUtil
{
	/**
	 * Mirrors the points (triples) in the plane where coordinate axis (1 x, 2 y, 3 z) equals
	 * center; with reverse, the points are also put in reverse order, so a path keeps its turn.
	 */
	public static void mirrorAxis(double[] points, int axis, double center, boolean reverse)
	{
		for (int i = axis - 1; i < points.length; i += 3)
			points[i] = 2 * center - points[i];
		if (reverse)
			for (int i = 0, j = points.length - 3; i < j; i += 3, j -= 3)
				for (int k = 0; k < 3; k++)
				{
					double t = points[i + k];
					points[i + k] = points[j + k];
					points[j + k] = t;
				}
	}
}
