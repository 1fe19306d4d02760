/*
 * Replacement of the UI framework's com.ms.wfc.ui.ColumnHeader: the title and width of a list
 * column.
 */
package com.ms.wfc.ui;

import javax.swing.table.TableColumn;

public class ColumnHeader
{
	private String text = "";
	private int width = 60;
	TableColumn column;

	public void setText(String text)
	{
		this.text = text;
		if (column != null)
			column.setHeaderValue(text);
	}

	public String getText()
	{
		return text;
	}

	public void setWidth(int width)
	{
		this.width = width;
		if (column != null)
			column.setPreferredWidth(width);
	}

	public int getWidth()
	{
		return column != null ? column.getWidth() : width;
	}
}
