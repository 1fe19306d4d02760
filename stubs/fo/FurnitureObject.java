/*
 * Stand-in for the host's fo.FurnitureObject: the base of the objects of the furniture model, each
 * with its id in the CAD context.
 */
package fo;

public class FurnitureObject
{
	/** Lengths and angles closer than this are equal. */
	public static double tolerance = 1e-4;
	/** The CAD context that the model was read from. */
	public static long ctxt;

	public int objID;
}
