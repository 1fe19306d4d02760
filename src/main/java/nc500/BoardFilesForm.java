/*
 * Dialog for editing each board's face and back export file names in a flex grid, with one row per
 * board after the header and the board name in column 0. Enter, a double-click or a click inside
 * the current cell opens a floating edit box over columns 1 or 2. The box turns red while its text
 * is empty or holds a forbidden character. On leaving, valid text goes to both the grid and the
 * board's parameters, using the m_curRow and m_curCol saved when the box opened.
 */
package nc500;

import cbut.BreakLine;

import com.ms.com.Variant;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.AxHost;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.Point;

import msflxgrd.MSFlexGrid.MSFlexGrid;

public class BoardFilesForm extends Form
{
	/**
	 * Characters Windows forbids in file names; text containing any of them marks the edit box
	 * invalid.
	 */
	private static final char[] ERR_SYMB =
	{
		'\\','/',':','*','?','"','<','>','|'
	};

	private ExportBoard[] m_board;
	/**
	 * Cell under edit, set by showControl and read by edtCell_leave; grid row 0 is the header.
	 */
	private int m_curRow;
	private int m_curCol;
	/**
	 * Edit box height, used by gridName_mouseDown as the clickable height of the current cell.
	 */
	private int m_editHeight;

	Container components = new Container();
	BreakLine breakLine1 = new BreakLine();
	Button butOK = new Button();
	Button butCancel = new Button();
	MSFlexGrid gridName = new MSFlexGrid();
	Edit edtCell = new Edit();

	private void gridName_keyDown(Object source, KeyEvent e)
	{
		if(e.keyData == 13)  // Enter
			showControl();
	}

	/**
	 * Enter commits through the same path as leaving the box.
	 */
	private void edtCell_keyDown(Object source, KeyEvent e)
	{
		if(e.keyData == 13)  // Enter
			edtCell_leave(source,e);
	}

	/**
	 * Empty cells are not opened, so empty names and the trailing blank row cannot be edited.
	 */
	private void showControl()
	{
		String str = gridName.getTextMatrix(gridName.getRow(),gridName.getCol());
		if(str == null || str.length() == 0) return;

		m_curRow = gridName.getRow();
		m_curCol = gridName.getCol();
		if(m_curCol == 0) return;  // нельзя здесь

		Point p = gridName.getLocation();
		// MSFlexGrid reports cell geometry in twips, and dividing by 15 gives pixels; the grid's
		// location moves the cell into form coordinates.
		int left = gridName.getCellLeft()/15-1 + p.x;
		int top  = gridName.getCellTop() /15   + p.y;
		int w    = gridName.getCellWidth() /15 + 2;
		int col  = gridName.getCol();

		if(col > 0 && col < 3)
		{
			setControlData(edtCell,left,top,w,str);
			edtCell.setSelectionStart(str.length());
		}
	}

	private void edtCell_textChanged(Object source, Event e)
	{
		String str = edtCell.getText();

		// The background color is the validity flag that edtCell_leave checks.
		if(str.length() == 0 || isContainsIncorrectChar(str))
		{
			edtCell.setBackColor(Color.RED);
			return;
		}

		edtCell.setBackColor(Color.WINDOW);
	}

	private void setCol1Width()
	{
		gridName.setColWidth(0,55*60);
	}

	/**
	 * init must follow initForm because it reads the edit box height and replaces the designer
	 * texts with localized strings.
	 */
	public BoardFilesForm()
	{
		initForm();
		init();
	}

	private boolean isContainsIncorrectChar(String s)
	{
		char[] c = s.toCharArray();

		for(int i=0; i < c.length; i++)
		{
			for(int j=0; j < ERR_SYMB.length; j++)
				if(ERR_SYMB[j] == c[i])
					return true;
		}
		return false;
	}

	/**
	 * Refocusing the grid takes focus from the edit box, whose leave handler then commits or
	 * discards its text and hides it.
	 */
	private void gridName_scroll(Object source, Event e)
	{
		gridName.focus();
	}

	private void initForm()
	{
		IResourceManager resources = new ResourceManager(this,"BoardFilesForm");

		components.add(breakLine1,"breakLine1");
		breakLine1.setAnchor(14);
		breakLine1.setLocation(new Point(4,332));
		breakLine1.setSize(new Point(386,8));
		breakLine1.setTabIndex(2);
		breakLine1.setTabStop(false);
		breakLine1.setText("breakLine1");
		components.add(butOK,"butOK");
		butOK.setAnchor(6);
		butOK.setLocation(new Point(24,344));
		butOK.setSize(new Point(75,23));
		butOK.setTabIndex(0);
		butOK.setText("OK");
		butOK.addOnClick(new EventHandler(this,"butOK_click"));
		components.add(butCancel,"butCancel");
		butCancel.setAnchor(6);
		butCancel.setLocation(new Point(104,344));
		butCancel.setSize(new Point(75,23));
		butCancel.setTabIndex(1);
		butCancel.setText("Отмена");
		butCancel.setDialogResult(2);
		setText("Имена файлов для экспорта");
		setAutoScaleBaseSize(new Point(5,13));
		setBorderStyle(3);
		setCancelButton(butCancel);
		setClientSize(new Point(394,373));
		setMaximizeBox(false);
		setMinimizeBox(false);
		setShowInTaskbar(false);
		setStartPosition(0);
		components.add(gridName,"gridName");
		gridName.setAnchor(13);
		gridName.setLocation(new Point(4,4));
		gridName.setSize(new Point(386,328));
		gridName.setTabIndex(4);
		gridName.setOcxState((AxHost.State)resources.getObject("gridName_ocxState"));
		gridName.addOnKeyDown(new KeyEventHandler(this,"gridName_keyDown"));
		gridName.addOnDoubleClick(new EventHandler(this,"gridName_doubleClick"));
		gridName.addOnMouseDown(new MouseEventHandler(this,"gridName_mouseDown"));
		gridName.addOnEnterCell(new EventHandler(this,"gridName_enterCell"));
		gridName.addOnScroll(new EventHandler(this,"gridName_scroll"));
		components.add(edtCell,"edtCell");
		edtCell.setLocation(new Point(248,344));
		edtCell.setSize(new Point(100,17));
		edtCell.setTabIndex(3);
		edtCell.setText("edit1");
		edtCell.setVisible(false);
		edtCell.setAutoSize(false);
		edtCell.setBorderStyle(1);
		edtCell.setMaxLength(8);
		edtCell.addOnKeyDown(new KeyEventHandler(this,"edtCell_keyDown"));
		edtCell.addOnLeave(new EventHandler(this,"edtCell_leave"));
		edtCell.addOnTextChanged(new EventHandler(this,"edtCell_textChanged"));
		setNewControls(new Control[] {edtCell,gridName,butCancel,butOK,breakLine1});
		gridName.begin();
	}

	public void setExportBoards(ExportBoard[] board)
	{
		m_board = board;

		gridName.setRedraw(false);
		removeOldData();
		setBoardFilesNames();
		gridName.setRedraw(true);
	}

	private void setLanguage()
	{
		setText(Nc500Str.Str(1054));
		gridName.setFormatString(Nc500Str.Str(1053));
		butOK.setText(Nc500Str.Str(13));
		butCancel.setText(Nc500Str.Str(6));
	}

	private void butOK_click(Object source, Event e)
	{
		setDialogResult(1);
	}

	private void gridName_enterCell(Object source, Event e)
	{
	}

	/**
	 * Row i+1 must exist before it is written; the AddItem after each row supplies the next one,
	 * so one blank row follows the data.
	 */
	private void setBoardFilesNames()
	{
		Variant var = new Variant();
		var.noParam();

		for(int i=0; i < m_board.length; i++)
		{
			gridName.setTextMatrix(i+1,0,m_board[i].getBaseBoard().getBoardName());
			gridName.setTextMatrix(i+1,1,getFileName(m_board[i].getBaseBoardParam().getFileNameFace()));
			gridName.setTextMatrix(i+1,2,getFileName(m_board[i].getBaseBoardParam().getFileNameBack()));
			gridName.AddItem("",var);
		}

		setCol1Width();
	}

	private void gridName_mouseDown(Object source, MouseEvent e)
	{
		// Mouse coordinates are relative to the grid, so unlike showControl the grid location is
		// not added.
		int left = gridName.getCellLeft()/15-1;
		int top = gridName.getCellTop() /15-1;
		int w = gridName.getCellWidth() /15 + 2;

		if(e.x >= left && e.x <= left+w &&
		   e.y >= top  && e.y <= top + m_editHeight)
			showControl();
	}

	public void dispose()
	{
		super.dispose();

		components.dispose();
	}

	private void removeOldData()
	{
		// Removing row 1 repeatedly deletes every data row and keeps the header plus the blank row
		// setBoardFilesNames leaves at the end.
		int itemCount = gridName.getRows()-2;  // нельзя удалить заголовок

		// Удаляем лишние поля
		for(int i=0; i < itemCount; i++)
			gridName.RemoveItem(1);
	}

	private void setControlData(Control ctrl, int left, int top, int width, String text)
	{
		ctrl.bringToFront();
		ctrl.setLeft(left);
		ctrl.setTop(top-1);
		ctrl.setWidth(width);
		ctrl.setText(text);
		ctrl.setBackColor(Color.WINDOW);
		ctrl.setVisible(true);
		ctrl.focus();
	}

	private void gridName_doubleClick(Object source, Event e)
	{
		showControl();
	}

	private void init()
	{
		setLanguage();

		m_curRow = 1;
		m_curCol = 1;
		m_editHeight = edtCell.getHeight();
	}

	/**
	 * Red text leaves both grid and board untouched. Otherwise the row minus one for the header
	 * picks the board, and column 1 sets the face name while column 2 sets the back name.
	 */
	private void edtCell_leave(Object source, Event e)
	{
		edtCell.setVisible(false);
		if(edtCell.getBackColor() == Color.RED) return;

		String str = edtCell.getText();
		gridName.setTextMatrix(m_curRow,m_curCol,str);
		edtCell.setVisible(false);

		int index = m_curRow-1;
		if(m_curCol == 1)
			m_board[index].getBaseBoard().getBoardParam().setFileNameFace(str);
		else
			m_board[index].getBaseBoard().getBoardParam().setFileNameBack(str);
	}

	/**
	 * A null name becomes an empty string, which showControl then refuses to edit.
	 */
	private String getFileName(String s)
	{
		if(s == null) return "";
		return s;
	}
}
