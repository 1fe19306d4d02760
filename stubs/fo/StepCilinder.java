/*
 * Stand-in for the host's fo.StepCilinder: a drilled hole as a stepped cylinder. basePoints holds
 * its start and end point; the steps follow from the start, each with its diameter and length.
 * offset moves the start along the axis.
 */
package fo;

public class StepCilinder extends FurnitureObject
{
	public static final long[] DATA_GUID = { 0x5343L, 1L };
	public double[] basePoints;
	public double offset;
	public double[] diameters, lengths;

	/** One step of the diameter from start to end. */
	public StepCilinder(double[] start, double[] end, double diameter)
	{
		basePoints = new double[] { start[0], start[1], start[2], end[0], end[1], end[2] };
		diameters = new double[] { diameter };
		lengths = new double[] { Math.sqrt(Math.pow(end[0] - start[0], 2) + Math.pow(end[1] - start[1], 2) + Math.pow(end[2] - start[2], 2)) };
	}

	public StepCilinder(StepCilinder other)
	{
		super(other);
		basePoints = other.basePoints.clone();
		offset = other.offset;
		diameters = other.diameters.clone();
		lengths = other.lengths.clone();
	}

	public long[] getGuid() { return DATA_GUID; }
	public FurnitureObject copy() { return new StepCilinder(this); }

	public static StepCilinder[] createObjectsFromArray(long ctxt, int[] ids)
	{
		return readObjects(ctxt, ids, StepCilinder.class);
	}

	/** Same steps. */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof StepCilinder))
			return false;
		StepCilinder c = (StepCilinder) obj;
		if (c.diameters.length != diameters.length)
			return false;
		for (int i = 0; i < diameters.length; i++)
			if (!FurUtil.isEquals(diameters[i], c.diameters[i], tolerance) || !FurUtil.isEquals(lengths[i], c.lengths[i], tolerance))
				return false;
		return true;
	}

	public int hashCode()
	{
		return diameters.length;
	}
}
