/*
 * Replacement of the DXF library's LType: a line type of the drawing, by name and description,
 * with its dash lengths (none for a solid line).
 */
package bdxf;

public class LType
{
	final String name;
	final String description;
	double[] dashes;

	public LType(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public void setDashParam(double[] dashes)
	{
		this.dashes = dashes;
	}
}
