/*
 * Stand-in for the host's fo.BoardHole: a cut-out of a board, either a rectangle by position and
 * size with its corners, or a contour; with the edge band of its sides.
 */
package fo;

import ContBase.ContPath;
import ContBase.PolyLine;

public class BoardHole
{
	public double m_xPos, m_yPos, m_xSize, m_ySize, m_xSizeMin, m_ySizeMin;
	public Corner m_cnLB = new Corner(), m_cnLT = new Corner(), m_cnRB = new Corner(), m_cnRT = new Corner();
	public Edge[] m_edge = { new Edge() };
	private ContPath contour;

	public BoardHole(double xPos, double yPos, double xSize, double ySize)
	{
		m_xPos = xPos;
		m_yPos = yPos;
		m_xSize = xSize;
		m_ySize = ySize;
	}

	public BoardHole(BoardHole other)
	{
		this(other.m_xPos, other.m_yPos, other.m_xSize, other.m_ySize);
		m_xSizeMin = other.m_xSizeMin;
		m_ySizeMin = other.m_ySizeMin;
		m_cnLB = other.m_cnLB;
		m_cnLT = other.m_cnLT;
		m_cnRB = other.m_cnRB;
		m_cnRT = other.m_cnRT;
		m_edge = new Edge[other.m_edge.length];
		for (int i = 0; i < m_edge.length; i++)
			m_edge[i] = new Edge(other.m_edge[i]);
		if (other.contour != null)
			contour = new ContPath(other.contour);
	}

	public boolean getContourMode()
	{
		return contour != null;
	}

	public void convertToContourHole()
	{
		contour = getHoleContour();
	}

	/** The contour of the hole: its own in contour mode, else its rectangle. */
	public ContPath getHoleContour()
	{
		if (contour != null)
			return contour;
		double x0 = m_xPos, y0 = m_yPos, x1 = m_xPos + m_xSize, y1 = m_yPos + m_ySize;
		ContPath path = new ContPath();
		path.addItem(new PolyLine(new double[] { x0, y0, 0, x0, y1, 0, x1, y1, 0, x1, y0, 0, x0, y0, 0 }));
		return path;
	}
}
