/*
 * Stand-in for the host's fo.Material: a material of a board layer or edge, by name, with its
 * thickness and the bank properties that replace its own.
 */
package fo;

import fo.material.MaterialProp;

public class Material
{
	public String name;
	public double m_thickness;
	public MaterialProp m_matProp;

	public Material(String name, double thickness)
	{
		this.name = name;
		m_thickness = thickness;
	}

	public Material(Material other)
	{
		this(other.name, other.m_thickness);
		m_matProp = other.m_matProp;
	}

	static Material copy(Material m)
	{
		return m == null ? null : new Material(m);
	}

	static boolean same(Material a, Material b)
	{
		if (a == null || b == null)
			return a == b;
		return a.name.equals(b.name) && Math.abs(a.m_thickness - b.m_thickness) < FurnitureObject.tolerance;
	}
}
