/*
 * Replacement of the contour library's ContBaseList: the items of a path in order, walked with
 * flush (back to the first) and getNext.
 */
package ContBase;

import java.util.ArrayList;
import java.util.List;

public class ContBaseList
{
	final List<ContItem> items = new ArrayList<ContItem>();
	private int next;

	public int getItemCount()
	{
		return items.size();
	}

	public void flush()
	{
		next = 0;
	}

	public ContItem getNext()
	{
		return next < items.size() ? items.get(next++) : null;
	}
}
