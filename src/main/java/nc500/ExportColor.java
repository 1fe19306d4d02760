/*
 * Color codes for exported holes, boards, rotor and mill, where ROTOR_COLOR and MILL_COLOR share
 * 7.
 */
package nc500;

public class ExportColor
{
	public static final int HOLE_COLOR  = 5;
	public static final int BOARD_COLOR = 3;
	public static final int ROTOR_COLOR = 7;
	public static final int MILL_COLOR  = 7;
}
