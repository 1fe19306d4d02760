/*
 * Integer constants CHANGE_EXT_DIAM, CHANGE_MID_DIAM and CHANGE_INT_DIAM for hole changes; valid
 * accepts only 1 through 3.
 */
package nc500;

public class ChangeHoleType extends com.ms.wfc.core.Enum
{
	public static final int CHANGE_EXT_DIAM = 1;
	public static final int CHANGE_MID_DIAM = 2;
	public static final int CHANGE_INT_DIAM = 3;

	public static boolean valid(int value)
	{
		if(value < CHANGE_EXT_DIAM || value > CHANGE_INT_DIAM)
			return false;
		return true;
	}
}
