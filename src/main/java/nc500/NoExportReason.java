/*
 * Declares two integer codes, 1 and 2, with a static valid(int) accepting only that range.
 */
package nc500;

public class NoExportReason extends com.ms.wfc.core.Enum {
	public static final int BAD_OFFSET    = 1;
	public static final int BAD_TABLE_SIZE  = 2;
	public static boolean valid(int value) {
		if (value < BAD_OFFSET) return false;
		if (value > BAD_TABLE_SIZE) return false;
		return true;
	}
}
