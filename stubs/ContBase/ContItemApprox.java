/*
 * Replacement of the contour library's ContItemApprox: approximates a contour item by straight
 * items. The items of this replacement are all straight, so an item is its own approximation.
 */
package ContBase;

public class ContItemApprox
{
	private ContItem item;

	public ContItemApprox(Object item)
	{
		this.item = (ContItem) item;
	}

	public void setItemForApprox(ContItem item)
	{
		this.item = item;
	}

	/** Straight items along the item, or null when there is none. */
	public ContItem[] getApproxItems()
	{
		return item == null ? null : new ContItem[] { item.copy(item.points) };
	}
}
