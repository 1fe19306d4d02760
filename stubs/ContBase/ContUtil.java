/*
 * Replacement of the contour library's ContUtil: vector helpers on x, y, z triples.
 */
package ContBase;

public class ContUtil
{
	public static void copyVect(double[] d, double[] s, int to, int from, int count)
	{
		System.arraycopy(s, from, d, to, count);
	}

	/** res = a - b */
	public static void sub(double[] res, double[] a, double[] b)
	{
		for (int i = 0; i < 3; i++)
			res[i] = a[i] - b[i];
	}

	public static void norm(double[] v)
	{
		paneldrawing.PanelDrUtils.norm(v);
	}
}
