/*
 * Replacement of the panel-drawing library's Hole: the part of a drilled cylinder that lies in a
 * board. The board is given in its own coordinates: its outline and cut-outs (x, y, z triples)
 * and its base points (origin, ends of A, B and the thickness), so it spans z from the origin to
 * the end of its thickness. A hole starts where the cylinder enters the board.
 */
package paneldrawing;

import fo.StepCilinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Hole
{
	private static int changeConeSeg = 2;
	private final double[] basePoint;
	private final int direction;
	private final HoleSegment[] segments;

	private Hole(double[] basePoint, int direction, HoleSegment[] segments)
	{
		this.basePoint = basePoint;
		this.direction = direction;
		this.segments = segments;
	}

	/** How cone steps are exported; the cylinders here have no cones, so it changes nothing. */
	public static void setChangeConeSeg(int mode)
	{
		changeConeSeg = mode;
	}

	public double[] getBasePoint()
	{
		return basePoint;
	}

	/** The side flags that the hole was made with. */
	public int getHoleDirection()
	{
		return direction;
	}

	public HoleSegment getHoleSegment(int i)
	{
		return segments[i];
	}

	/**
	 * The hole of the cylinder in the board, or null when the cylinder does not enter it. direction
	 * is kept on the hole; with its bit 8 (a hole in the face or back) the hole goes through when it
	 * crosses the whole thickness, else when the cylinder leaves the board again.
	 */
	public static Hole[] create(StepCilinder sc, double[] outline, double[][] cutOuts, double[] board, int direction)
	{
		double[] s = { sc.basePoints[0], sc.basePoints[1], sc.basePoints[2] };
		double[] d = PanelDrUtils.sub(new double[] { sc.basePoints[3], sc.basePoints[4], sc.basePoints[5] }, s);
		double length = Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
		if (length < PanelDrUtils.GEOM_TOLLERANCE)
			return null;
		PanelDrUtils.norm(d);
		double z0 = Math.min(board[2], board[11]), z1 = Math.max(board[2], board[11]);
		List<Double> ts = new ArrayList<Double>(Arrays.asList(0.0, length));
		if (Math.abs(d[2]) > PanelDrUtils.GEOM_TOLLERANCE)
		{
			ts.add((z0 - s[2]) / d[2]);
			ts.add((z1 - s[2]) / d[2]);
		}
		crossings(ts, s, d, outline);
		if (cutOuts != null)
			for (double[] cut : cutOuts)
				crossings(ts, s, d, cut);
		ts.sort(null);
		double in = Double.NaN, out = Double.NaN;
		for (int i = 0; i + 1 < ts.size(); i++)
		{
			double a = Math.max(0, ts.get(i)), b = Math.min(length, ts.get(i + 1));
			if (b - a < PanelDrUtils.GEOM_TOLLERANCE)
				continue;
			double t = (a + b) / 2;
			double[] p = { s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t };
			boolean inside = p[2] > z0 && p[2] < z1 && isInside(outline, p);
			if (inside && cutOuts != null)
				for (double[] cut : cutOuts)
					inside &= !isInside(cut, p);
			if (inside && Double.isNaN(in))
				in = a;
			if (inside && (Double.isNaN(out) || Math.abs(out - a) < PanelDrUtils.GEOM_TOLLERANCE))
				out = b;
		}
		if (Double.isNaN(in))
			return null;
		boolean through = (direction & 8) != 0 ? out - in > z1 - z0 - PanelDrUtils.GEOM_TOLLERANCE
			: out < length - PanelDrUtils.GEOM_TOLLERANCE;
		List<HoleSegment> segments = new ArrayList<HoleSegment>();
		double from = 0;
		for (int i = 0; i < sc.diameters.length; i++)
		{
			double to = i == sc.diameters.length - 1 ? length : from + sc.lengths[i];
			double inBoard = Math.min(to, out) - Math.max(from, in);
			if (inBoard > PanelDrUtils.GEOM_TOLLERANCE)
				segments.add(new HoleSegment(sc.diameters[i], inBoard, to - from, through));
			from = to;
		}
		double[] base = { s[0] + d[0] * in, s[1] + d[1] * in, s[2] + d[2] * in };
		return new Hole[] { new Hole(base, direction, segments.toArray(new HoleSegment[0])) };
	}

	/** Adds the distances along d from s at which the line crosses the sides of the polygon. */
	private static void crossings(List<Double> ts, double[] s, double[] d, double[] polygon)
	{
		for (int i = 0; i + 5 < polygon.length + 3; i += 3)
		{
			int j = (i + 3) % polygon.length;
			double ex = polygon[j] - polygon[i], ey = polygon[j + 1] - polygon[i + 1];
			double den = d[0] * ey - d[1] * ex;
			if (Math.abs(den) < 1e-12)
				continue;
			double wx = polygon[i] - s[0], wy = polygon[i + 1] - s[1];
			double u = (wx * d[1] - wy * d[0]) / den;
			if (u >= -1e-9 && u <= 1 + 1e-9)
				ts.add((wx * ey - wy * ex) / den);
		}
	}

	/** Whether the point lies in the closed polygon, in x and y. */
	private static boolean isInside(double[] polygon, double[] p)
	{
		boolean inside = false;
		int n = polygon.length / 3;
		for (int i = 0, j = n - 1; i < n; j = i++)
		{
			double yi = polygon[i * 3 + 1], yj = polygon[j * 3 + 1];
			if ((yi > p[1]) != (yj > p[1])
				&& p[0] < (polygon[j * 3] - polygon[i * 3]) * (p[1] - yi) / (yj - yi) + polygon[i * 3])
				inside = !inside;
		}
		return inside;
	}
}
