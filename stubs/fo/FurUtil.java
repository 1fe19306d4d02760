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

	/** Whether the text is a number (a dot as its decimal sign); with positive true, one without a minus. */
	public static boolean convert(String text, boolean positive)
	{
		String number = text.trim();
		if (!number.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)"))
			return false;
		return !(positive && number.startsWith("-"));
	}

	/** Copies the point at s[from..from+2] into d[to..to+2]. */
	public static void copy_vect(double[] d, double[] s, int to, int from)
	{
		copy_vect(d, s, to, from, 3);
	}

	/** Copies count values from s[from..] into d[to..]. */
	public static void copy_vect(double[] d, double[] s, int to, int from, int count)
	{
		System.arraycopy(s, from, d, to, count);
	}

	/** Transforms the points held as triples in place: by the inverse when inverse, else by dir. */
	public static void tform_Vector(unnamed.Tform tf, double[] points, boolean inverse)
	{
		tf.tform_Vector(points, points, inverse);
	}

	/** Swaps the contents of two arrays of the same length. */
	public static void swapArarys(double[] a, double[] b)
	{
		double[] t = a.clone();
		System.arraycopy(b, 0, a, 0, a.length);
		System.arraycopy(t, 0, b, 0, b.length);
	}

	/** All the ints of the stream from its start, or null when it holds none. */
	public static int[] getInts(com.ms.wfc.io.MemoryStream stream)
	{
		if (stream.getLength() < 4)
			return null;
		stream.setPosition(0);
		return stream.readInts(stream.getLength() / 4);
	}
}
