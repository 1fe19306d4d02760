/*
 * Replacement of the DXF library's GeomPrim: an entity of the drawing on a layer with a line type.
 */
package bdxf;

public abstract class GeomPrim
{
	Layer layer;
	LType lineStyle;

	public void setLayer(Layer layer)
	{
		this.layer = layer;
	}

	public void setLineStyle(LType lineStyle)
	{
		this.lineStyle = lineStyle;
	}

	/** Writes the entity. */
	abstract void write(DXFDoc.Writer w);
}
