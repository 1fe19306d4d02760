/*
 * Replacement of the UI framework's com.ms.wfc.ui.ListItem: a row of a ListView, its text in the
 * first column and its sub items in the next ones, and its check.
 */
package com.ms.wfc.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListItem
{
	final String text;
	final List<String> subItems = new ArrayList<String>();
	boolean checked;
	ListView list;

	public ListItem(String text)
	{
		this.text = text;
	}

	public void setSubItem(int index, String text)
	{
		while (subItems.size() <= index)
			subItems.add("");
		subItems.set(index, text);
		changed();
	}

	public void setSubItems(String[] texts)
	{
		subItems.clear();
		subItems.addAll(Arrays.asList(texts));
		changed();
	}

	private void changed()
	{
		if (list != null)
			list.model.fireTableDataChanged();
	}

	/** In a list, the change raises the list's itemCheck first, whose handler may change it. */
	public void setChecked(boolean checked)
	{
		if (list != null)
			list.check(getIndex(), checked);
		else
			this.checked = checked;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public int getIndex()
	{
		return list == null ? -1 : list.items.indexOf(this);
	}
}
