/*
 * Stand-in for the host's fo.Edge: the edge band of a board side or hole; type 1 is no band.
 */
package fo;

public class Edge
{
	public int type = 1;
	public boolean rotate;
	public Material material;

	public Edge()
	{
	}

	/** A band of the material. */
	public Edge(Material material)
	{
		type = 0;
		this.material = material;
	}

	public Edge(Edge other)
	{
		type = other.type;
		rotate = other.rotate;
		material = Material.copy(other.material);
	}

	/** Same kind of band of the same material. */
	public boolean equalsByGeomData(Edge other)
	{
		return type == other.type && rotate == other.rotate && Material.same(material, other.material);
	}
}
