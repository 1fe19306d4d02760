/*
 * Stand-in for the host's fo.FigBoard: a board of any outline, with one edge band for the whole
 * outline.
 */
package fo;

import ContBase.ContPath;
import ContBase.Contour;

public class FigBoard extends BoardObject
{
	public static final long[] DATA_GUID_VERT = { 0x4642L, 1L };
	public Edge edge = new Edge();
	private Contour contour;

	/** A board of the given outline (in its own coordinates, from the origin) and thickness. */
	public FigBoard(ContPath outline, double thickness)
	{
		super(0, 0, thickness);
		setContour(new Contour(outline, null));
		basePoints = new double[] { 0, 0, 0, getSizeA(), 0, 0, 0, getSizeB(), 0, 0, 0, thickness };
	}

	public FigBoard(FigBoard other)
	{
		super(other);
		edge = new Edge(other.edge);
		contour = new Contour(other.contour);
	}

	public long[] getGuid() { return DATA_GUID_VERT; }
	public FurnitureObject copy() { return new FigBoard(this); }

	public static FigBoard[] createObjectsFromArray(long ctxt, int[] ids)
	{
		return readObjects(ctxt, ids, FigBoard.class);
	}

	public Contour getContour()
	{
		return contour;
	}

	/** Takes the contour, moved so that its base point is the origin; the sizes are its box. */
	public void setContour(Contour contour)
	{
		double[] base = contour.getBasePoint();
		contour.getMainContour().shift(new double[] { -base[0], -base[1], -base[2] });
		contour.setBasePoint(new double[3]);
		this.contour = contour;
		double[] low = new double[3], high = new double[3];
		contour.getContourBound(low, high);
		setSizeA(high[0] - low[0]);
		setSizeB(high[1] - low[1]);
	}

	protected ContPath getMainPath()
	{
		return new ContPath(contour.getMainContour());
	}

	/**
	 * Without a band the board is its own no-edge board (a copy, shift 0); with one, null: the
	 * stand-in does not offset outlines.
	 */
	public BoardObject getNoEdgeBoard(double[] shift)
	{
		if (edge.type != 1 && edge.material != null && edge.material.m_thickness > 0)
			return null;
		shift[0] = shift[1] = shift[2] = 0;
		return new FigBoard(this);
	}

	public boolean equals(Object obj)
	{
		return super.equals(obj) && edge.equalsByGeomData(((FigBoard) obj).edge);
	}
}
