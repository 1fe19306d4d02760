/*
 * Replacement of the contour library's ContItem: one piece of a contour path, held as its points
 * (x, y, z triples) from start to end.
 */
package ContBase;

import unnamed.Tform;

public abstract class ContItem
{
	double[] points;

	ContItem(double[] points)
	{
		if (points == null || points.length < 6 || points.length % 3 != 0)
			throw new IllegalArgumentException("a contour item needs two points or more");
		this.points = points.clone();
	}

	public double[] getShape()
	{
		return points.clone();
	}

	abstract ContItem copy(double[] points);

	ContItem reversed()
	{
		double[] r = new double[points.length];
		for (int i = 0; i < points.length; i += 3)
			System.arraycopy(points, i, r, points.length - 3 - i, 3);
		return copy(r);
	}

	void transform(Tform tf)
	{
		tf.tform_Vector(points, points, false);
	}
}
