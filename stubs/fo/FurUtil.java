/*
 * Stand-in for the host's fo.FurUtil: the number helpers of the furniture model that the command
 * calls.
 */
package fo;

public class FurUtil
{
	/** Lengths closer than this are equal. */
	public static double tolerance = 1e-4;

	public static boolean isEquals(double a, double b, double tolerance)
	{
		return Math.abs(a - b) < tolerance;
	}

	/**
	 * The value with the given number of decimals and the given decimal sign; with fixed false,
	 * zeros at the end of the decimals (and a bare decimal sign) are left out.
	 */
	public static String round(double value, int decimals, char decimalSign, boolean fixed)
	{
		String text = new java.math.BigDecimal(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
		if (!fixed && text.indexOf('.') >= 0)
			text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
		if (text.equals("-0"))
			text = "0";
		return text.replace('.', decimalSign);
	}
}
