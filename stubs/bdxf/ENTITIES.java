/*
 * Replacement of the DXF library's ENTITIES: the entities section of a drawing.
 */
package bdxf;

import java.util.ArrayList;
import java.util.List;

public class ENTITIES
{
	final List<GeomPrim> entities = new ArrayList<GeomPrim>();

	public void addGeomPrim(GeomPrim entity)
	{
		entities.add(entity);
	}
}
