/*
 * Maps rotation indices 1 to 4 to angles of 0, 90, 180 and 270 degrees, given in radians. valid
 * checks the range, and getAngleValueByIdx throws WFCInvalidEnumException for an index outside it.
 */
package nc500;

import com.ms.wfc.core.WFCInvalidEnumException;

/**
 * Индексы угол поворота образца относительно исходного положения
 */
public class RotateAngleIndex extends com.ms.wfc.core.Enum {
	//индексы угол поворота образца относительно исходного положения
	public static final int ROTATE_0_ANGLE = 1;
	public static final int ROTATE_90_ANGLE = 2;
	public static final int ROTATE_180_ANGLE = 3;
	public static final int ROTATE_270_ANGLE = 4;
	
	public static boolean valid(int idx) {
		// Valid indices are the inclusive range 1..4. Both 0 and 5 return false.
		if(idx < ROTATE_0_ANGLE || idx > ROTATE_270_ANGLE) {
			return false;
		}
		return true;
	}
	/**
	 * @param idx индекс
	 * @return угол в радианах
	 */
	public static double getAngleValueByIdx(int idx) {
		if(!valid(idx)) throw new WFCInvalidEnumException(
			"value", idx, RotateAngleIndex.class);
		if(idx == ROTATE_0_ANGLE) return 0;
		if(idx == ROTATE_90_ANGLE) return Math.PI / 2.0;
		// For example, index 3 gives Math.PI, about 3.14159 radians.
		if(idx == ROTATE_180_ANGLE) return Math.PI;
		if(idx == ROTATE_270_ANGLE) return Math.PI * 3.0 / 2.0;
		throw new Error("Check idx value");
	}
}
