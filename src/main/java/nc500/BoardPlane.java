/*
 * Integer constants for bottom and top board planes; valid accepts only 1 and 2.
 */
package nc500;

public class BoardPlane extends com.ms.wfc.core.Enum
{
	public static final int PLANE_BOTTOM = 1;
	public static final int PLANE_TOP    = 2;

	public static boolean valid(int value)
	{
		if(value < PLANE_BOTTOM || value > PLANE_TOP)
			return false;
		return true;
	}
}
