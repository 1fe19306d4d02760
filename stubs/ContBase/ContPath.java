/*
 * Replacement of the contour library's ContPath: a path of contour items joined end to start.
 */
package ContBase;

import unnamed.Tform;

public class ContPath extends ContBaseList
{
	private static final double TOLERANCE = 1e-4;
	private int type;

	public ContPath()
	{
	}

	public ContPath(ContPath other)
	{
		type = other.type;
		for (ContItem item : other.items)
			items.add(item.copy(item.points));
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	private static boolean same(double[] a, int i, double[] b, int j)
	{
		return Math.abs(a[i] - b[j]) < TOLERANCE && Math.abs(a[i + 1] - b[j + 1]) < TOLERANCE
			&& Math.abs(a[i + 2] - b[j + 2]) < TOLERANCE;
	}

	/**
	 * Appends a copy of the item to the end of the path: 0 when it starts where the path ends (or
	 * the path is empty), 1 when it ends there and is appended reversed, 2 when it does not join.
	 */
	public int addItem(ContItem item)
	{
		if (items.isEmpty())
		{
			items.add(item.copy(item.points));
			return 0;
		}
		double[] last = items.get(items.size() - 1).points;
		int end = last.length - 3;
		if (same(item.points, 0, last, end))
		{
			items.add(item.copy(item.points));
			return 0;
		}
		if (same(item.points, item.points.length - 3, last, end))
		{
			items.add(item.reversed());
			return 1;
		}
		return 2;
	}

	/** The points of each item. */
	public double[][] getItemsShape()
	{
		double[][] shapes = new double[items.size()][];
		for (int i = 0; i < shapes.length; i++)
			shapes[i] = items.get(i).getShape();
		return shapes;
	}

	/** The points of the whole path, each joint once. */
	public double[] getShape()
	{
		int n = 3;
		for (ContItem item : items)
			n += item.points.length - 3;
		double[] shape = new double[items.isEmpty() ? 0 : n];
		int at = 0;
		for (int i = 0; i < items.size(); i++)
		{
			double[] p = items.get(i).points;
			int from = i == 0 ? 0 : 3;
			System.arraycopy(p, from, shape, at, p.length - from);
			at += p.length - from;
		}
		return shape;
	}

	public void transform(Tform tf)
	{
		for (ContItem item : items)
			item.transform(tf);
	}

	public void shift(double[] d)
	{
		Tform tf = new Tform();
		tf.shift(d[0], d[1], d[2]);
		transform(tf);
	}

	/** Mirrors the path in the line x = c[0]. */
	public void mirrorX(double[] c)
	{
		for (ContItem item : items)
			for (int i = 0; i < item.points.length; i += 3)
				item.points[i] = 2 * c[0] - item.points[i];
	}
}
