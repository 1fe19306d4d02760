/*
 * Integer codes for three sort criteria, with a range check accepting only codes 1 through 3.
 */
package nc500;

public class SortType extends com.ms.wfc.core.Enum
{
    public static final int SORT_BY_LEN = 1; ///< Максимальная длина по оси
    public static final int SORT_BY_DIAM = 2; ///< Max диаметр
    public static final int SORT_BY_Z = 3; ///< Max эквидистанта

//----------------------------------------------------------------
    public static boolean valid(int value)
    {
        // Any value outside the three defined codes, including zero, is rejected.
        if ((value >= 1) && (value <= 3))
            return true;
        else
            return false;
    }
}
