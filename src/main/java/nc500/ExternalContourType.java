/*
 * Integer constants CONTOUR_DETAIL and CONTOUR_FIG_EDGE for external contours; valid accepts only
 * 1 and 2.
 */
package nc500;

public class ExternalContourType extends com.ms.wfc.core.Enum
{
	public static final int CONTOUR_DETAIL   = 1;
	public static final int CONTOUR_FIG_EDGE = 2;

	public static boolean valid(int value)
	{
		if(value < CONTOUR_DETAIL || value > CONTOUR_FIG_EDGE)
			return false;
		return true;
	}
}
