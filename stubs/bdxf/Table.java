/*
 * Replacement of the DXF library's Table: layers and line types of a drawing.
 */
package bdxf;

import java.util.ArrayList;
import java.util.List;

public class Table
{
	final List<Object> objects = new ArrayList<Object>();

	public void addTableObj(Layer layer)
	{
		objects.add(layer);
	}

	public void addTableObj(LType lineType)
	{
		objects.add(lineType);
	}
}
