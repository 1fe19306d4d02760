/*
 * Replacement of the UI framework's com.ms.wfc.ui.ListView on Swing, in its report view: rows of
 * text in columns, with a check box in the first column when asked. A click on the box of a row
 * raises itemCheck, whose handler may change the new check.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class ListView extends Control
{
	final List<ListItem> items = new ArrayList<ListItem>();
	private ColumnHeader[] columns = new ColumnHeader[0];
	private boolean checkBoxes;
	private final List<EventHandler> itemCheck = new ArrayList<EventHandler>();

	final AbstractTableModel model = new AbstractTableModel()
	{
		public int getRowCount()
		{
			return items.size();
		}

		public int getColumnCount()
		{
			return columns.length;
		}

		public String getColumnName(int col)
		{
			return columns[col].getText();
		}

		public Object getValueAt(int row, int col)
		{
			ListItem item = items.get(row);
			if (col == 0)
				return item.text;
			return col - 1 < item.subItems.size() ? item.subItems.get(col - 1) : "";
		}
	};

	private final JTable table = new JTable(model);

	public ListView()
	{
		super(new JScrollPane());
		((JScrollPane) peer).setViewportView(table);
		table.setAutoCreateColumnsFromModel(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setShowGrid(false);
		table.setFont(peer.getFont());
		table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "none");
		table.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mousePressed(java.awt.event.MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				int col = table.columnAtPoint(e.getPoint());
				java.awt.Rectangle cell = table.getCellRect(row, 0, false);
				if (checkBoxes && table.isEnabled() && row >= 0 && col == 0 && e.getX() < cell.x + 18)
					check(row, !items.get(row).checked);
			}
		});
	}

	protected JComponent inner()
	{
		return table;
	}

	public void setColumns(ColumnHeader[] columns)
	{
		while (table.getColumnCount() > 0)
			table.removeColumn(table.getColumnModel().getColumn(0));
		this.columns = columns;
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(i, columns[i].getWidth());
			column.setHeaderValue(columns[i].getText());
			if (i == 0)
				column.setCellRenderer(new CheckRenderer());
			columns[i].column = column;
			table.addColumn(column);
		}
	}

	/** The first column shows each row's check box, when the list has them, before its text. */
	private class CheckRenderer extends DefaultTableCellRenderer
	{
		private final JCheckBox box = new JCheckBox();

		public java.awt.Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
				boolean focused, int row, int col)
		{
			java.awt.Component text = super.getTableCellRendererComponent(t, value, selected, focused, row, col);
			if (!checkBoxes)
				return text;
			box.setText(String.valueOf(value));
			box.setSelected(items.get(row).checked);
			box.setFont(t.getFont());
			box.setBackground(text.getBackground());
			box.setForeground(text.getForeground());
			box.setEnabled(t.isEnabled());
			return box;
		}
	}

	public ColumnHeader getColumn(int index)
	{
		return columns[index];
	}

	public int getColumnCount()
	{
		return columns.length;
	}

	void check(int index, boolean checked)
	{
		ItemCheckEvent e = new ItemCheckEvent(index, checked ? 1 : 0);
		for (EventHandler handler : itemCheck)
			handler.invoke(this, e);
		items.get(index).checked = e.newValue == 1;
		model.fireTableRowsUpdated(index, index);
	}

	public void addOnItemCheck(ItemCheckEventHandler handler)
	{
		itemCheck.add(handler);
	}

	public void setCheckBoxes(boolean checkBoxes)
	{
		this.checkBoxes = checkBoxes;
	}

	public void addItem(ListItem item)
	{
		item.list = this;
		items.add(item);
		model.fireTableDataChanged();
	}

	public void removeAllItems()
	{
		for (ListItem item : items)
			item.list = null;
		items.clear();
		model.fireTableDataChanged();
	}

	public ListItem getItem(int index)
	{
		return items.get(index);
	}

	public int getItemCount()
	{
		return items.size();
	}

	public ListItem[] getSelectedItems()
	{
		int[] rows = table.getSelectedRows();
		ListItem[] selected = new ListItem[rows.length];
		for (int i = 0; i < rows.length; i++)
			selected[i] = items.get(rows[i]);
		return selected;
	}

	/** The rows are shown again once, at endUpdate. */
	public void beginUpdate()
	{
	}

	public void endUpdate()
	{
		model.fireTableDataChanged();
	}

	public void setMultiSelect(boolean multiSelect)
	{
		table.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
	}

	public void setGridLines(boolean gridLines)
	{
		table.setShowGrid(gridLines);
	}

	/** The report view (1) is the one that the code uses; a click selects the whole row. */
	public void setView(int view)
	{
	}

	public void setFullRowSelect(boolean fullRowSelect)
	{
	}

	/** 1: the column titles do not act as buttons. */
	public void setHeaderStyle(int style)
	{
		table.getTableHeader().setReorderingAllowed(false);
	}

	/** The selection stays shown when the list loses the focus. */
	public void setHideSelection(boolean hideSelection)
	{
	}
}
