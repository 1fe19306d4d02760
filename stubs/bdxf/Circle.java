/*
 * Replacement of the DXF library's Circle: a circle entity by centre and radius.
 */
package bdxf;

public class Circle extends GeomPrim
{
	final double[] center;
	final double radius;

	public Circle(double[] center, double radius)
	{
		this.center = center.clone();
		this.radius = radius;
	}

	void write(DXFDoc.Writer w)
	{
		w.entity("CIRCLE", this);
		w.point(10, center);
		w.pair(40, DXFDoc.number(radius));
	}
}
