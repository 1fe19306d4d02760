/*
 * Replacement of the DXF library's PLine: a polyline entity through points (x, y, z triples).
 */
package bdxf;

public class PLine extends GeomPrim
{
	final double[] points;

	private PLine(double[] points)
	{
		this.points = points.clone();
	}

	public static PLine Create(double[] points)
	{
		return new PLine(points);
	}

	/** The polyline through the points of the path. */
	public static PLine Create(ContBase.ContPath path)
	{
		return new PLine(path.getShape());
	}

	void write(DXFDoc.Writer w)
	{
		w.entity("POLYLINE", this);
		w.pair(66, "1");
		w.point(10, new double[3]);
		w.pair(70, "0");
		for (int i = 0; i + 2 < points.length; i += 3)
		{
			w.pair(0, "VERTEX");
			w.pair(8, layer.name);
			w.point(10, new double[] { points[i], points[i + 1], points[i + 2] });
		}
		w.pair(0, "SEQEND");
		w.pair(8, layer.name);
	}
}
