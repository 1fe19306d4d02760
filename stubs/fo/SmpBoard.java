/*
 * Stand-in for the host's fo.SmpBoard: a rectangular board A x B with its four corners and the
 * edge bands of its sides. The outline runs bottom, left, top, right: side LB from (A, 0) to the
 * corner LB (0, 0), LT up to (0, B), RT to (A, B), RB down to (A, 0); getEdges holds one band per
 * side, each followed by one for its end corner when that corner is cut.
 */
package fo;

import ContBase.ContItem;
import ContBase.ContPath;
import ContBase.PolyLine;

public class SmpBoard extends BoardObject
{
	public static final long[] DATA_GUID_VERT = { 0x5342L, 1L };
	public Corner cnLB = new Corner(), cnLT = new Corner(), cnRB = new Corner(), cnRT = new Corner();
	private Edge[] edges = { new Edge(), new Edge(), new Edge(), new Edge() };

	public SmpBoard(double sizeA, double sizeB, double thickness)
	{
		super(sizeA, sizeB, thickness);
	}

	public SmpBoard(SmpBoard other)
	{
		super(other);
		cnLB = other.cnLB;
		cnLT = other.cnLT;
		cnRB = other.cnRB;
		cnRT = other.cnRT;
		edges = new Edge[other.edges.length];
		for (int i = 0; i < edges.length; i++)
			edges[i] = new Edge(other.edges[i]);
	}

	public long[] getGuid() { return DATA_GUID_VERT; }
	public FurnitureObject copy() { return new SmpBoard(this); }
	public Edge[] getEdges() { return edges; }
	public void setEdges(Edge[] edges) { this.edges = edges; }

	public static SmpBoard[] createObjectsFromArray(long ctxt, int[] ids)
	{
		return readObjects(ctxt, ids, SmpBoard.class);
	}

	/** One item per side and per cut corner, in the order of getEdges. */
	public ContItem[] getBoardContItem(boolean approx)
	{
		double a = getSizeA(), b = getSizeB();
		double[][] at = { { 0, 0 }, { 0, b }, { a, b }, { a, 0 } };
		Corner[] corners = { cnLB, cnLT, cnRT, cnRB };
		java.util.List<ContItem> items = new java.util.ArrayList<ContItem>();
		for (int k = 0; k < 4; k++)
		{
			double[] from = at[(k + 3) % 4], to = at[k], next = at[(k + 1) % 4];
			double cutFrom = corners[(k + 3) % 4].getType() != 0 ? corners[(k + 3) % 4].size : 0;
			double cutTo = corners[k].getType() != 0 ? corners[k].size : 0;
			double[] d = unit(from, to), e = unit(to, next);
			double[] start = { from[0] + d[0] * cutFrom, from[1] + d[1] * cutFrom, 0 };
			double[] end = { to[0] - d[0] * cutTo, to[1] - d[1] * cutTo, 0 };
			items.add(new PolyLine(new double[] { start[0], start[1], 0, end[0], end[1], 0 }));
			if (cutTo != 0)
				items.add(new PolyLine(new double[] { end[0], end[1], 0, to[0] + e[0] * cutTo, to[1] + e[1] * cutTo, 0 }));
		}
		return items.toArray(new ContItem[0]);
	}

	private static double[] unit(double[] p, double[] q)
	{
		double dx = q[0] - p[0], dy = q[1] - p[1], len = Math.hypot(dx, dy);
		return new double[] { dx / len, dy / len };
	}

	protected ContPath getMainPath()
	{
		ContPath path = new ContPath();
		for (ContItem item : getBoardContItem(false))
			path.addItem(item);
		return path;
	}

	public boolean equals(Object obj)
	{
		if (!super.equals(obj))
			return false;
		Edge[] other = ((SmpBoard) obj).edges;
		if (other.length != edges.length)
			return false;
		for (int i = 0; i < edges.length; i++)
			if (!edges[i].equalsByGeomData(other[i]))
				return false;
		return true;
	}

	/**
	 * The board without the bands of its sides, shifted by the bands of the left and bottom, its
	 * cut-outs moved with it; a board with no band is its own no-edge board (a copy, shift 0).
	 */
	public BoardObject getNoEdgeBoard(double[] shift)
	{
		double[] t = new double[4];
		boolean any = false;
		for (int k = 0, i = 0; k < 4; k++, i++)
		{
			if (edges[i].type != 1 && edges[i].material != null)
			{
				t[k] = edges[i].material.m_thickness;
				any |= t[k] > 0;
			}
			Corner end = k == 0 ? cnLB : k == 1 ? cnLT : k == 2 ? cnRT : cnRB;
			if (end.getType() != 0)
				i++;
		}
		SmpBoard board = new SmpBoard(this);
		shift[0] = t[1];
		shift[1] = t[0];
		shift[2] = 0;
		if (!any)
			return board;
		board.setSizeA(getSizeA() - t[1] - t[3]);
		board.setSizeB(getSizeB() - t[0] - t[2]);
		board.basePoints = new double[] { 0, 0, 0, board.getSizeA(), 0, 0, 0, board.getSizeB(), 0, 0, 0, getThickness() };
		for (int i = 0; i < board.edges.length; i++)
			board.edges[i] = new Edge();
		if (board.m_holes != null)
			for (BoardHole hole : board.m_holes)
			{
				hole.m_xPos -= shift[0];
				hole.m_yPos -= shift[1];
				if (hole.getContourMode())
					hole.getHoleContour().shift(new double[] { -shift[0], -shift[1], 0 });
			}
		return board;
	}
}
