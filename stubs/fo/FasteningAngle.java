/*
 * Stand-in for the host's fo.FasteningAngle: a fastening angle with the holes (at most two) that
 * it is screwed in.
 */
package fo;

public class FasteningAngle extends FurnitureObject
{
	public static final long[] DATA_GUID = { 0x4641L, 1L };
	private final StepCilinder[] cylinders;

	public FasteningAngle(StepCilinder... cylinders)
	{
		this.cylinders = cylinders;
	}

	public long[] getGuid() { return DATA_GUID; }

	public FurnitureObject copy()
	{
		StepCilinder[] c = new StepCilinder[cylinders.length];
		for (int i = 0; i < c.length; i++)
			c[i] = new StepCilinder(cylinders[i]);
		FasteningAngle angle = new FasteningAngle(c);
		angle.objID = objID;
		angle.setName(getName());
		angle.setCode(getCode());
		return angle;
	}

	public static FasteningAngle[] createObjectsFromArray(long ctxt, int[] ids)
	{
		return readObjects(ctxt, ids, FasteningAngle.class);
	}

	/** The cylinder of the index, or null past the last. */
	public StepCilinder getStepCilinder(int i)
	{
		return i < cylinders.length ? cylinders[i] : null;
	}
}
