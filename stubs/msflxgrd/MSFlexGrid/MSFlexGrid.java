/*
 * Replacement of the grid control msflxgrd.MSFlexGrid on Swing: a grid of text cells whose first
 * row and first column are fixed (titles), with a current cell (row, col) that the user moves. The
 * first column stands beside the others as the scroll pane's row header, so it stays in view when
 * the grid scrolls.
 * Cell places and widths are given in twips (15 to a pixel). The code edits the cells itself, so
 * the grid takes no typing.
 */
package msflxgrd.MSFlexGrid;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.AxHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class MSFlexGrid extends AxHost
{
	private static final int TWIPS = 15;
	private static final int FIXED = 1;

	private final List<List<String>> cells = new ArrayList<List<String>>();
	private int cols = 2;
	private final JScrollPane pane;

	private final AbstractTableModel model = new AbstractTableModel()
	{
		public int getRowCount()
		{
			return cells.size();
		}

		public int getColumnCount()
		{
			return cols;
		}

		public Object getValueAt(int row, int col)
		{
			return cells.get(row).get(col);
		}
	};

	/** The columns after the fixed one; its column indices are the grid's less FIXED. */
	private final JTable table = new JTable(model)
	{
		public void changeSelection(int row, int col, boolean toggle, boolean extend)
		{
			super.changeSelection(Math.max(row, FIXED), col, false, false);
		}
	};

	/** The fixed column, with the rows of the table. */
	private final JTable fixed = new JTable(model)
	{
		public java.awt.Dimension getPreferredScrollableViewportSize()
		{
			return getPreferredSize();
		}
	};

	public MSFlexGrid()
	{
		this(new JScrollPane());
	}

	private MSFlexGrid(JScrollPane pane)
	{
		super(pane);
		this.pane = pane;
		pane.setViewportView(table);
		pane.setRowHeaderView(fixed);
		fixed.setSelectionModel(table.getSelectionModel());
		fixed.setFocusable(false);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer()
		{
			public java.awt.Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
					boolean focused, int row, int col)
			{
				super.getTableCellRendererComponent(t, value, selected, focused, row, col);
				if (row < FIXED || t == fixed)
					setBackground(java.awt.SystemColor.control);
				else if (!selected)
					setBackground(t.getBackground());
				return this;
			}
		};
		for (JTable t : new JTable[] { table, fixed })
		{
			t.setTableHeader(null);
			t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			t.setDefaultRenderer(Object.class, renderer);
		}
		table.setCellSelectionEnabled(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "none");
		for (int i = 0; i < 2; i++)
			cells.add(new ArrayList<String>(Arrays.asList("", "")));
		structureChanged();
		table.changeSelection(FIXED, 0, false, false);
	}

	/** Both tables take the columns anew; each keeps its own. */
	private void structureChanged()
	{
		model.fireTableStructureChanged();
		for (int c = 0; c < FIXED; c++)
			table.removeColumn(table.getColumnModel().getColumn(0));
		while (fixed.getColumnCount() > FIXED)
			fixed.removeColumn(fixed.getColumnModel().getColumn(FIXED));
	}

	private TableColumn column(int col)
	{
		return col < FIXED ? fixed.getColumnModel().getColumn(col) : table.getColumnModel().getColumn(col - FIXED);
	}

	protected javax.swing.JComponent inner()
	{
		return table;
	}

	/** Columns separated by '|'; each title may begin with an alignment sign (<, ^ or >). */
	public void setFormatString(String format)
	{
		String[] titles = format.split("\\|", -1);
		cols = titles.length;
		for (List<String> row : cells)
		{
			while (row.size() < cols)
				row.add("");
			while (row.size() > cols)
				row.remove(row.size() - 1);
		}
		structureChanged();
		java.awt.FontMetrics fm = table.getFontMetrics(table.getFont());
		for (int c = 0; c < cols; c++)
		{
			String title = titles[c].replaceFirst("^[<^>]", "");
			cells.get(0).set(c, title);
			column(c).setPreferredWidth(fm.stringWidth(title) + 8);
		}
		table.changeSelection(FIXED, 0, false, false);
	}

	public String getTextMatrix(int row, int col)
	{
		return cells.get(row).get(col);
	}

	public void setTextMatrix(int row, int col, String text)
	{
		cells.get(row).set(col, text);
		model.fireTableCellUpdated(row, col);
	}

	/** Adds a row at the end; its cells are the item's text split at tabs. */
	public void AddItem(String item, Variant index)
	{
		List<String> row = new ArrayList<String>();
		String[] texts = item.split("\t", -1);
		for (int c = 0; c < cols; c++)
			row.add(c < texts.length ? texts[c] : "");
		cells.add(row);
		model.fireTableRowsInserted(cells.size() - 1, cells.size() - 1);
	}

	public void RemoveItem(int row)
	{
		cells.remove(row);
		model.fireTableRowsDeleted(row, row);
	}

	public int getRows()
	{
		return cells.size();
	}

	public int getRow()
	{
		return table.getSelectedRow();
	}

	public int getCol()
	{
		return table.convertColumnIndexToModel(table.getSelectedColumn());
	}

	public void setColWidth(int col, int twips)
	{
		column(col).setPreferredWidth(twips / TWIPS);
	}

	/** The current cell's place in the grid's client area, in twips. */
	private java.awt.Rectangle cell()
	{
		return javax.swing.SwingUtilities.convertRectangle(table, table.getCellRect(getRow(), table.getSelectedColumn(), true), pane);
	}

	public int getCellLeft()
	{
		return cell().x * TWIPS;
	}

	public int getCellTop()
	{
		return cell().y * TWIPS;
	}

	public int getCellWidth()
	{
		return cell().width * TWIPS;
	}

	/** The grid is drawn again at once after each change. */
	public void setRedraw(boolean redraw)
	{
		if (redraw)
			table.repaint();
	}

	public void addOnEnterCell(EventHandler handler)
	{
		javax.swing.event.ListSelectionListener moved = e -> {
			if (!e.getValueIsAdjusting())
				handler.invoke(this, Event.EMPTY);
		};
		table.getSelectionModel().addListSelectionListener(moved);
		table.getColumnModel().getSelectionModel().addListSelectionListener(moved);
	}

	public void addOnScroll(EventHandler handler)
	{
		pane.getViewport().addChangeListener(e -> handler.invoke(this, Event.EMPTY));
	}
}
