/*
 * Four corner codes from 1 to 4; valid accepts exactly that inclusive range and rejects every
 * other value.
 */
package nc500;

public class BaseCorner extends com.ms.wfc.core.Enum
	{

	public static final int CORNER_LEFT_BOTTOM = 0x01;
	public static final int CORNER_LEFT_TOP = 0x02;
	public static final int CORNER_RIGHT_BOTTOM = 0x03;
	public static final int CORNER_RIGHT_TOP = 0x04;

	public static boolean valid (int value)
		{
		if(value < CORNER_LEFT_BOTTOM || value > CORNER_RIGHT_TOP)
			return false;
		return true;
		}
	}
