/*
 * Stand-in for the host's fo.material.MaterialProp: the properties of a material in the bank.
 */
package fo.material;

public class MaterialProp
{
	public String name;
	/** Thickness. */
	public double t;

	public MaterialProp(String name, double t)
	{
		this.name = name;
		this.t = t;
	}
}
