/*
 * Orders BaseBoard arrays through the WFC ArraySorter, comparing board names first and falling
 * back to board codes when the names are equal; instances are only made by sort.
 */
package nc500;

import com.ms.wfc.util.ArraySorter;
import com.ms.wfc.util.IComparer;

public class BaseBoardSorter implements IComparer
	{
	private BaseBoardSorter(){}
	
	public static void sort(BaseBoard []bm)
		{
		ArraySorter.sort(bm, new BaseBoardSorter());
		}
		
	public int compare(Object o1, Object o2)
		{
		BaseBoard bo1 = (BaseBoard) o1;
		BaseBoard bo2 = (BaseBoard) o2;
		int res = bo1.getBoardName().compareTo( bo2.getBoardName() );
		if(0 == res)
			return bo1.getBoardCode().compareTo( bo2.getBoardCode() );
		return res;		
		}
	}
