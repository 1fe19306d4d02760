/*
 * Replacement of the panel-drawing library's PanelDrUtils: vector helpers on points given as
 * x, y, z triples.
 */
package paneldrawing;

public class PanelDrUtils
{
	/** Lengths closer than this are equal. */
	public static final double GEOM_TOLLERANCE = 1e-4;

	/** The point at index idx of a flat array of triples. */
	public static double[] getPoint(double[] points, int idx)
	{
		return new double[] { points[idx * 3], points[idx * 3 + 1], points[idx * 3 + 2] };
	}

	/** a - b */
	public static double[] sub(double[] a, double[] b)
	{
		return new double[] { a[0] - b[0], a[1] - b[1], a[2] - b[2] };
	}

	/** result = a + b */
	public static void sum(double[] result, double[] a, double[] b)
	{
		for (int i = 0; i < 3; i++)
			result[i] = a[i] + b[i];
	}

	/** v = v * k */
	public static void const_mul(double[] v, double k)
	{
		for (int i = 0; i < 3; i++)
			v[i] *= k;
	}

	/** Scales the vector to length 1; a zero vector stays as it is. */
	public static void norm(double[] v)
	{
		double length = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		if (length < GEOM_TOLLERANCE)
			return;
		for (int i = 0; i < 3; i++)
			v[i] /= length;
	}

	/** Cosine of the angle between two vectors. */
	public static double getCos(double[] a, double[] b)
	{
		double dot = a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
		double la = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
		double lb = Math.sqrt(b[0] * b[0] + b[1] * b[1] + b[2] * b[2]);
		return dot / (la * lb);
	}

	/** Orders two corners so that min holds the smaller and max the larger of each coordinate. */
	public static void setMinMax(double[] min, double[] max)
	{
		for (int i = 0; i < min.length; i++)
			if (min[i] > max[i])
			{
				double t = min[i];
				min[i] = max[i];
				max[i] = t;
			}
	}

	/** min and max become the corners of the box around p0 and p1. */
	public static void setMinMax(double[] min, double[] max, double[] p0, double[] p1)
	{
		for (int i = 0; i < 3; i++)
		{
			min[i] = Math.min(p0[i], p1[i]);
			max[i] = Math.max(p0[i], p1[i]);
		}
	}

	/** Whether the segments a0-a1 and b0-b1 cross or touch in x and y. */
	public static boolean isLineIntersect(double[] a0, double[] a1, double[] b0, double[] b1)
	{
		double d1 = side(b0, b1, a0), d2 = side(b0, b1, a1);
		double d3 = side(a0, a1, b0), d4 = side(a0, a1, b1);
		return d1 * d2 <= 0 && d3 * d4 <= 0 && !(d1 == 0 && d2 == 0 && d3 == 0 && d4 == 0 && !overlap(a0, a1, b0, b1));
	}

	private static double side(double[] p, double[] q, double[] r)
	{
		return (q[0] - p[0]) * (r[1] - p[1]) - (q[1] - p[1]) * (r[0] - p[0]);
	}

	private static boolean overlap(double[] a0, double[] a1, double[] b0, double[] b1)
	{
		for (int i = 0; i < 2; i++)
			if (Math.max(a0[i], a1[i]) < Math.min(b0[i], b1[i]) || Math.max(b0[i], b1[i]) < Math.min(a0[i], a1[i]))
				return false;
		return true;
	}
}
