/*
 * Stand-in for the host's fo.FurnitureObject: the base of the objects of the furniture model, each
 * with its id in the CAD context, its name and code, and the type (GUID pair) under which the
 * host keeps it.
 */
package fo;

public class FurnitureObject
{
	/** Lengths and angles closer than this are equal. */
	public static double tolerance = 1e-4;
	/** The CAD context that the model was read from. */
	public static long ctxt;

	public int objID;
	private String name = "";
	private String code = "";

	public FurnitureObject()
	{
	}

	/** Takes the id, name and code of the other object. */
	public FurnitureObject(FurnitureObject other)
	{
		objID = other.objID;
		name = other.name;
		code = other.code;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }

	/** The type under which the host keeps the object. */
	public long[] getGuid() { return null; }

	/** Puts the corners of the object's box in world coordinates into low and high. */
	public void getBound(double[] low, double[] high) { }

	/** A copy of the object, as the host makes one when the code reads the model. */
	public FurnitureObject copy() { return this; }

	/** The objects of the given ids in the context, each read as a copy of type; null if none. */
	protected static <T> T[] readObjects(long ctxt, int[] ids, Class<T> type)
	{
		if (ids == null || ids.length == 0)
			return null;
		FurnitureObject.ctxt = ctxt;
		T[] result = (T[]) java.lang.reflect.Array.newInstance(type, ids.length);
		for (int i = 0; i < ids.length; i++)
			result[i] = type.cast(unnamed.bCAD.getObject(ctxt, ids[i]).copy());
		return result;
	}
}
