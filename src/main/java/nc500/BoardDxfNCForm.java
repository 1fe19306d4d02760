/*
 * Collects settings for exporting furniture boards as NC-ready DXF files, lists the boards in a
 * checkable table and runs the export. The settings live in a ParamCommon that is loaded from the
 * registry under REGISTRY_NAME and saved back when the form closes. Each control handler passes
 * its input to a ParamCommon setter and either shows a message or throws an Error when the setter
 * rejects it. The caller constructs the form and must call setBaseBoards before the form is first
 * activated, because onActivate builds the list from m_boards. butExport_click prepares the chosen
 * boards in a FileExport, confirms problem boards and file names in child dialogs, asks for a
 * path, writes the files and then ends the application.
 */
package nc500;

import FlatControl.FlatButton;

import cbut.BreakLine;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.io.File;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ColumnHeader;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Cursor;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.ImageListStreamer;
import com.ms.wfc.ui.ItemCheckEvent;
import com.ms.wfc.ui.ItemCheckEventHandler;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.ListItem;
import com.ms.wfc.ui.ListView;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.SaveFileDialog;
import com.ms.wfc.util.Value;

import fo.FurUtil;
import fo.FurnitureObject;
import fo.ui.CheckBoxEx;

import java.util.Vector;

import ppg.ui.bCADForm;

import unnamed.bCAD;

/**
 * Most fields below are layout controls configured in initForm. The behaviour depends on
 * m_appParam, the two board arrays and the two flags declared at the top.
 */
public class BoardDxfNCForm extends bCADForm {
    
    /**
     * init sets this to true and the first onActivate clears it, so the saved edge-thickness
     * choice is applied to the board list only once, when the form first appears.
     */
    private boolean _firstActivate;
    /**
     * The same key is used to read settings in setApplicationParam and to write them in onClosing,
     * so changing it moves both the load and the save to a different registry entry.
     */
    private static final String REGISTRY_NAME = "BoardToDxfNC2";
    private ParamCommon m_appParam;       //Set parameters for export
    /**
     * Code raises this flag around its own setChecked calls so that chBoxAllowEdgeT_checkedChanged
     * and lvPanels_itemCheck return at once instead of treating the change as a user action. It
     * must be lowered afterwards, or those handlers stay silent.
     */
    private boolean _checkByMethod;   //Process event by call method
    
    //Set boards to list view
    private void setBoardsToList(BaseBoard[] boards) {
        // One row of strings per board comes from getTableStrings, and fillListView replaces every
        // row with them. List row i therefore maps to boards[i], and getExportBoards and
        // lvPanels_doubleClick depend on that alignment. An empty array gives an empty list.
        String[][] listStr = new String[boards.length][];
        for (int i = 0; i < boards.length; i++) 
            listStr[i] = boards[i].getTableStrings();
        fillListView(listStr);
    }
    
    private BaseBoard[] m_boards;         //Boards for export
    /**
     * applyAllowEdgeT fills this with the boards for which getNoEdgeBoard returned a value, so it
     * can be shorter than m_boards. It is null when no board converted or before the option has
     * been applied. While edge thickness is allowed, list rows index into this array instead of
     * m_boards.
     */
    private BaseBoard[] m_boardsNE;       //Boards without edge thickness
    
    /**
     * This must run before the form is first activated. The array is stored as given, so edits
     * made through lvPanels_doubleClick while edge thickness is off change these BaseBoard
     * objects. The null and empty check runs after the assignment, so m_boards already holds the
     * rejected value when the Error is thrown.
     */
    public void setBaseBoards(BaseBoard[] boards) {
        m_boards = boards;
        if (m_boards == null || m_boards.length == 0) 
            throw new Error("boards must have elements");        
    }

    /**
     * This container is released in dispose, after the form itself.
     */
    Container components = new Container();

    
    GroupBox grBoxLayer = new GroupBox();
    Edit edtDotSign = new Edit();
    Label lblDotSign = new Label();
    Edit edtMillLayer = new Edit();
    Edit edtSawLayer = new Edit();
    Edit edtHole5Layer = new Edit();
    Edit edtHole4Layer = new Edit();
    Edit edtHole3Layer = new Edit();
    Edit edtHole2Layer = new Edit();
    Edit edtHole1Layer = new Edit();
    Edit edtPanelLayer = new Edit();
    Label lblMillLayer = new Label();
    Label lblSawLayer = new Label();
    Label lblHole5Layer = new Label();
    Label lblHole4Layer = new Label();
    Label lblHole3Layer = new Label();
    Label lblHole2Layer = new Label();
    Label lblHole1Layer = new Label();
    Label lblPanelLayer = new Label();
    GroupBox grBoxCone = new GroupBox();
    CheckBox chBoxConeHole = new CheckBox();
    GroupBox grBoxChangeCone = new GroupBox();
    PictureBox picBoxMin = new PictureBox();
    PictureBox picBoxMid = new PictureBox();
    PictureBox picBoxMax = new PictureBox();
    RadioButton rButMid = new RadioButton();
    RadioButton rButMin = new RadioButton();
    RadioButton rButMax = new RadioButton();
    GroupBox grBoxBasePlane = new GroupBox();
    ImageList imageList = new ImageList();
    FlatButton butBaseBot = new FlatButton();
    FlatButton butBaseTop = new FlatButton();
    GroupBox grBoxBasePoint = new GroupBox();
    PictureBox pictureBox1 = new PictureBox();
    RadioButton rButLT = new RadioButton();
    RadioButton rButLB = new RadioButton();
    RadioButton rButRT = new RadioButton();
    RadioButton rButRB = new RadioButton();
    GroupBox groupBox2 = new GroupBox();
    Label lblTLen = new Label();
    Edit edtTLen = new Edit();
    Edit edtTWidth = new Edit();
    Label lblTWidth = new Label();
    CheckBoxEx chBoxMaxHole = new CheckBoxEx();
    CheckBox chBoxTableSize = new CheckBox();
    Edit edtMaxHoleD = new Edit();
    GroupBox groupBox3 = new GroupBox();
    RadioButton rButContDet = new RadioButton();
    GroupBox groupBox4 = new GroupBox();
    CheckBox chBoxExpPlaneHole = new CheckBox();
    CheckBox chBoxExpEdgeHole = new CheckBox();
    CheckBox chBoxAllowEdgeT = new CheckBox();
    CheckBox chBoxAllowPlaneT = new CheckBox();
    RadioButton rButContFigEdge = new RadioButton();
    CheckBox chBoxExtCont = new CheckBox();
    BreakLine breakLine1 = new BreakLine();
    GroupBox groupBox5 = new GroupBox();
    ListView lvPanels = new ListView();
    Button butExport = new Button();
    Button butCancel = new Button();
    ColumnHeader columnHeader1 = new ColumnHeader();
    ColumnHeader columnHeader2 = new ColumnHeader();
    ColumnHeader columnHeader3 = new ColumnHeader();
    ColumnHeader columnHeader4 = new ColumnHeader();
    ColumnHeader columnHeader5 = new ColumnHeader();
    ColumnHeader columnHeader6 = new ColumnHeader();
    ColumnHeader columnHeader7 = new ColumnHeader();
    CheckBox chBoxPanels = new CheckBox();
    Edit edtMillDelta = new Edit();
    SaveFileDialog saveFileDialog = new SaveFileDialog();

    /**
     * Runs the export in a fixed order: collect the boards, prepare them, review problem boards,
     * review file names, choose a path, write. Any step can stop it. A null board set shows a
     * message. A result of 7 from the problem-board dialog abandons the export, and so does any
     * result other than 1 from the file-name dialog or a cancelled path dialog. One FileExport
     * instance is used for the preparation, the problem list and the final write. After a
     * successful write, butCancel_click closes the form, which saves the settings, and then exits
     * the application.
     */
    private void butExport_click(Object sender, Event e) {
        //Boards for export to files
        ExportBoard[] exportBoards = getExportBoards();
        if (exportBoards == null) {
            MessageBox.show(this, MessagesText.STR_NO_FOR_EXPORT, getText(), 48);
            return;
        }
        
        //Prepare for export NC files
        this.setCursor(Cursor.WAIT);
        // FileExport and BoardFilesForm receive the same exportBoards array.
        FileExport fex = new FileExport(exportBoards);
        fex.prepareForExport();
        this.setCursor(Cursor.DEFAULT);
        
        //Show wrong boards if exists
        IllegalExportBoard[] illegalBoards = fex.getIllegalExportBoards();
        if (illegalBoards != null) {
            IllegalBoardForm ibForm = new IllegalBoardForm();
            ibForm.setBoards(illegalBoards);
            setModalFormLocation(ibForm);
            int dResult = ibForm.showDialog(this);
            // A result of 7 ends the export here with the form still open. Any other result goes
            // on to the file-name review with the same exportBoards.
            if (dResult == 7) return;
        }
        
        //Show export files
        BoardFilesForm bfForm = new BoardFilesForm();
        bfForm.setExportBoards(exportBoards);
        setModalFormLocation(bfForm);
        int dResult = bfForm.showDialog(this);
        if (dResult != 1) return;
        
        
        // getExportPath returns null unless the save dialog is accepted. In that case the form
        // stays open with its settings unchanged.
        String path = getExportPath();
        if (path == null) return;
        
        //Export boards to NC
        this.setCursor(Cursor.WAIT);
        fex.export(path);
        this.setCursor(Cursor.DEFAULT);
        
        //Close form and exit
        butCancel_click(sender, e);
    }
    
    /**
     * Each entry of listWidth is widened to the pixel width of the matching string plus a 12-pixel
     * margin, and is never narrowed. For example, a cell text 50 pixels wide gives 62, which
     * replaces a width of 40 but leaves a width of 70 unchanged. listStr must not be longer than
     * listWidth, because both are indexed by the same i.
     */
    private void setMaxWidth(int[] listWidth, String[] listStr, Graphics g) {
        final int add = 12;
        for (int i = 0; i < listStr.length; i++) {
            int curW = g.getTextSize(listStr[i]).x + add;
            if (curW > listWidth[i]) listWidth[i] = curW;            
        }        
    }
    
    /**
     * The integer is shown in plain decimal, so 2500 appears as "2500" and -3 as "-3".
     */
    private void setIntToEdit(Edit edt, int value) {
        edt.setText("" + value);
    }
    
    /**
     * Stores the flag and enables the table length and width fields and their labels only while it
     * is set. The stored sizes are kept while the fields are disabled.
     */
    private void chBoxTableSize_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxTableSize.getChecked();
        m_appParam.setUseTableSize(enabled);
        Nc500Utils.setControlEnabled(lblTLen, enabled);
        Nc500Utils.setControlEnabled(edtTLen, enabled);
        Nc500Utils.setControlEnabled(lblTWidth, enabled);
        Nc500Utils.setControlEnabled(edtTWidth, enabled);        
    }
    
    /**
     * Stores whether the outer contour is exported and enables the two contour-type radio buttons
     * only while it is. The chosen contour type stays stored while they are disabled.
     */
    private void chBoxExtCont_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxExtCont.getChecked();
        m_appParam.setExportExternalContour(enabled);
        Nc500Utils.setControlEnabled(rButContDet, enabled);
        Nc500Utils.setControlEnabled(rButContFigEdge, enabled);
    }
    
    /**
     * In per-board mode, getExportBoards takes only the checked rows. Outside it, getExportBoards
     * takes every board and the list is disabled. getListViewItemsState returns null for an empty
     * list, and setListViewItemsState ignores null, so an empty list passes through unchanged.
     */
    private void chBoxPanels_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxPanels.getChecked();
        m_appParam.setEachBoardParam(enabled);
        //Keep item check states while changing enabled state
        boolean[] chkState = getListViewItemsState(lvPanels);
        Nc500Utils.setControlEnabled(lvPanels, enabled);        
        setListViewItemsState(lvPanels, chkState);
    }
    
    /**
     * Searches the list indexes one by one. A null selection returns false, so a check click with
     * nothing selected falls through to the list's normal single-row toggle.
     */
    private boolean isInItems(int index, ListItem[] items) {
        if (items == null) return false;
        for (int i = 0; i < items.length; i++) {
            if (items[i].getIndex() == index) return true;
        }
        return false;
    }
    
    /**
     * When applying the option fails, the code first checks whether any board converted. If none
     * did, disableAllowEdgeT unchecks the box and disables it. If some converted but the user
     * declined the problem dialog, the box is only unchecked and can be tried again. In both cases
     * the parameter is set back to false and applyAllowEdgeT(false) shows m_boards again.
     */
    private void chBoxAllowEdgeT_checkedChanged(Object sender, Event e) {
        if (_checkByMethod) return;        
        boolean allowChecked = chBoxAllowEdgeT.getChecked();
        m_appParam.setAllowEdgeThickness(allowChecked);
        if (!applyAllowEdgeT(allowChecked)) {
            //Boards without edge thickness can't be used
            if (m_boardsNE == null) { //for disable control
                disableAllowEdgeT();
            } else { //for uncheck control
                // The flag stops this uncheck from re-entering the handler and running
                // applyAllowEdgeT a second time.
                _checkByMethod = true;
                chBoxAllowEdgeT.setChecked(false);
                _checkByMethod = false;
            }
            m_appParam.setAllowEdgeThickness(false);
            applyAllowEdgeT(false);
        }
    }
    /**
     * When apply is true, m_boardsNE is rebuilt from m_boards by calling getNoEdgeBoard on each
     * board, and boards that yield null are collected as problem boards with code 1. For example,
     * five boards of which two give null leave three in m_boardsNE and two in the problem dialog.
     * The method returns false if nothing converted or the dialog returns 7; otherwise it lists
     * m_boardsNE. When apply is false, it lists m_boards and returns true. Refilling the list
     * re-checks every row.
     */
    private boolean applyAllowEdgeT(boolean apply) {
        if (apply) {
            //Calc panels without edge
            this.setCursor(Cursor.WAIT);
            Vector vWright = new Vector();
            Vector vWrong = new Vector();
            for (int i = 0; i < m_boards.length; i++) {
                BaseBoard bBoard = m_boards[i].getNoEdgeBoard();
                if (bBoard == null) {
                    vWrong.addElement(m_boards[i]);
                } else {
                    vWright.addElement(bBoard);
                }
            }
            // copyInto keeps insertion order, so m_boardsNE follows the order of m_boards with the
            // failed boards left out.
            if (vWright.size() > 0) {
                m_boardsNE = new BaseBoard[vWright.size()];
                vWright.copyInto(m_boardsNE);
            } else {
                m_boardsNE = null;
            }
            //Show boards that can't calc without edge thickness
            IllegalExportBoard[] illegalBoards = getNoOffsetBoard(vWrong);
            this.setCursor(Cursor.DEFAULT);
            // This branch leaves m_boardsNE null, and the callers use that to tell "nothing
            // convertible" apart from "user declined the problem dialog".
            if (m_boardsNE == null) {
                MessageBox.show(this, 
                MessagesText.STR_NO_OFFSET_BOARD, 
                getText(), 
                48);
                return false;
            }
            if (illegalBoards != null) {
                IllegalBoardForm ibForm = new IllegalBoardForm();
                ibForm.setBoards(illegalBoards);
                setModalFormLocation(ibForm);
                int dResult = ibForm.showDialog(this);
                // After a return of 7, m_boardsNE stays filled but is not shown. The callers then
                // turn the option off and show m_boards again.
                if (dResult == 7) return false;
            }
            //Show corrected boards
            setBoardsToList(m_boardsNE);
            return true;
        } 
        setBoardsToList(m_boards);
        return true;        
    }
    
    /**
     * Sets the layout, default texts and handler bindings, then nests controls in their group
     * boxes. The defaults match the handlers' rules. The table-size and max-hole boxes start
     * unchecked with their dependent fields disabled, while the cone-hole, outer-contour and
     * panels boxes start checked with their dependants enabled. The enabled states are therefore
     * consistent before setApplicationParam runs. Handlers are bound by method-name strings, so
     * renaming a handler method requires changing its string too. setLanguage later replaces the
     * texts set here.
     */
    private void initForm() {
        IResourceManager resources = new ResourceManager(this, "BoardDxfNCForm");
        setText("Экспорт в DXF для Rover NC500");
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(3);
        this.setClientSize(new Point(728, 517));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setStartPosition(1);
        grBoxLayer.setLocation(new Point(140, 8));
        grBoxLayer.setSize(new Point(216, 236));
        grBoxLayer.setTabIndex(5);
        grBoxLayer.setTabStop(false);
        grBoxLayer.setText("Имена слоёв");
        edtDotSign.setAnchor(6);
        edtDotSign.setLocation(new Point(112, 16));
        edtDotSign.setSize(new Point(24, 20));
        edtDotSign.setTabIndex(1);
        edtDotSign.setText("K");
        edtDotSign.setCharacterCasing(1);
        edtDotSign.setMaxLength(1);
        edtDotSign.setTextAlign(2);
        edtDotSign.addOnLeave(new EventHandler(this, "edtDotSign_leave"));
        lblDotSign.setAnchor(6);
        lblDotSign.setLocation(new Point(8, 20));
        lblDotSign.setSize(new Point(100, 16));
        lblDotSign.setTabIndex(0);
        lblDotSign.setTabStop(false);
        lblDotSign.setText("Знак для точки");
        edtMillLayer.setLocation(new Point(112, 208));
        edtMillLayer.setSize(new Point(72, 20));
        edtMillLayer.setTabIndex(17);
        edtMillLayer.setText("EDIT1");
        edtMillLayer.setCharacterCasing(1);
        edtMillLayer.setMaxLength(15);
        edtMillLayer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtSawLayer.setAnchor(13);
        edtSawLayer.setLocation(new Point(112, 184));
        edtSawLayer.setSize(new Point(96, 20));
        edtSawLayer.setTabIndex(15);
        edtSawLayer.setText("EDIT1");
        edtSawLayer.setCharacterCasing(1);
        edtSawLayer.setMaxLength(15);
        edtSawLayer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtHole5Layer.setAnchor(13);
        edtHole5Layer.setLocation(new Point(112, 160));
        edtHole5Layer.setSize(new Point(96, 20));
        edtHole5Layer.setTabIndex(13);
        edtHole5Layer.setText("EDIT1");
        edtHole5Layer.setCharacterCasing(1);
        edtHole5Layer.setMaxLength(15);
        edtHole5Layer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtHole4Layer.setAnchor(13);
        edtHole4Layer.setLocation(new Point(112, 136));
        edtHole4Layer.setSize(new Point(96, 20));
        edtHole4Layer.setTabIndex(11);
        edtHole4Layer.setText("EDIT1");
        edtHole4Layer.setCharacterCasing(1);
        edtHole4Layer.setMaxLength(15);
        edtHole4Layer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtHole3Layer.setAnchor(13);
        edtHole3Layer.setLocation(new Point(112, 112));
        edtHole3Layer.setSize(new Point(96, 20));
        edtHole3Layer.setTabIndex(9);
        edtHole3Layer.setText("EDIT1");
        edtHole3Layer.setCharacterCasing(1);
        edtHole3Layer.setMaxLength(15);
        edtHole3Layer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtHole2Layer.setAnchor(13);
        edtHole2Layer.setLocation(new Point(112, 88));
        edtHole2Layer.setSize(new Point(96, 20));
        edtHole2Layer.setTabIndex(7);
        edtHole2Layer.setText("EDIT1");
        edtHole2Layer.setCharacterCasing(1);
        edtHole2Layer.setMaxLength(15);
        edtHole2Layer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtHole1Layer.setAnchor(13);
        edtHole1Layer.setLocation(new Point(112, 64));
        edtHole1Layer.setSize(new Point(96, 20));
        edtHole1Layer.setTabIndex(5);
        edtHole1Layer.setText("EDIT1");
        edtHole1Layer.setCharacterCasing(1);
        edtHole1Layer.setMaxLength(15);
        edtHole1Layer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        edtPanelLayer.setAnchor(13);
        edtPanelLayer.setLocation(new Point(112, 40));
        edtPanelLayer.setSize(new Point(96, 20));
        edtPanelLayer.setTabIndex(3);
        edtPanelLayer.setText("EDIT1");
        edtPanelLayer.setCharacterCasing(1);
        edtPanelLayer.setMaxLength(15);
        edtPanelLayer.addOnLeave(new EventHandler(this, "edtLayer_leave"));
        lblMillLayer.setAnchor(6);
        lblMillLayer.setLocation(new Point(8, 212));
        lblMillLayer.setSize(new Point(100, 16));
        lblMillLayer.setTabIndex(16);
        lblMillLayer.setTabStop(false);
        lblMillLayer.setText("Фрез.слой");
        lblSawLayer.setAnchor(6);
        lblSawLayer.setLocation(new Point(8, 188));
        lblSawLayer.setSize(new Point(100, 16));
        lblSawLayer.setTabIndex(14);
        lblSawLayer.setTabStop(false);
        lblSawLayer.setText("Слой пилы");
        lblHole5Layer.setAnchor(6);
        lblHole5Layer.setLocation(new Point(8, 164));
        lblHole5Layer.setSize(new Point(100, 16));
        lblHole5Layer.setTabIndex(12);
        lblHole5Layer.setTabStop(false);
        lblHole5Layer.setText("Сторона 5 отв.слой");
        lblHole4Layer.setAnchor(6);
        lblHole4Layer.setLocation(new Point(8, 140));
        lblHole4Layer.setSize(new Point(100, 16));
        lblHole4Layer.setTabIndex(10);
        lblHole4Layer.setTabStop(false);
        lblHole4Layer.setText("Сторона 4 отв.слой");
        lblHole3Layer.setAnchor(6);
        lblHole3Layer.setLocation(new Point(8, 116));
        lblHole3Layer.setSize(new Point(100, 16));
        lblHole3Layer.setTabIndex(8);
        lblHole3Layer.setTabStop(false);
        lblHole3Layer.setText("Сторона 3 отв.слой");
        lblHole2Layer.setAnchor(6);
        lblHole2Layer.setLocation(new Point(8, 92));
        lblHole2Layer.setSize(new Point(100, 16));
        lblHole2Layer.setTabIndex(6);
        lblHole2Layer.setTabStop(false);
        lblHole2Layer.setText("Сторона 2 отв.слой");
        lblHole1Layer.setAnchor(6);
        lblHole1Layer.setLocation(new Point(8, 68));
        lblHole1Layer.setSize(new Point(100, 16));
        lblHole1Layer.setTabIndex(4);
        lblHole1Layer.setTabStop(false);
        lblHole1Layer.setText("Сторона 1 отв.слой");
        lblPanelLayer.setAnchor(6);
        lblPanelLayer.setLocation(new Point(8, 44));
        lblPanelLayer.setSize(new Point(100, 16));
        lblPanelLayer.setTabIndex(2);
        lblPanelLayer.setTabStop(false);
        lblPanelLayer.setText("Слой панели");
        grBoxCone.setLocation(new Point(364, 8));
        grBoxCone.setSize(new Point(152, 236));
        grBoxCone.setTabIndex(6);
        grBoxCone.setTabStop(false);
        grBoxCone.setText("Отверстия");
        chBoxConeHole.setLocation(new Point(8, 0));
        chBoxConeHole.setSize(new Point(80, 16));
        chBoxConeHole.setTabIndex(0);
        chBoxConeHole.setText("Конические");
        // Initial check states are set before the handler is added a line later, so no handler
        // runs here while m_appParam is still null. The same order is used for the other preset
        // radio buttons, flat buttons and check boxes.
        chBoxConeHole.setChecked(true);
        chBoxConeHole.setCheckState(1);
        chBoxConeHole.addOnCheckedChanged(new EventHandler(this, "chBoxConeHole_checkedChanged"));
        grBoxChangeCone.setAnchor(6);
        grBoxChangeCone.setLocation(new Point(8, 84));
        grBoxChangeCone.setSize(new Point(136, 144));
        grBoxChangeCone.setTabIndex(2);
        grBoxChangeCone.setTabStop(false);
        grBoxChangeCone.setText("");
        picBoxMin.setLocation(new Point(44, 100));
        picBoxMin.setSize(new Point(80, 32));
        picBoxMin.setTabIndex(6);
        picBoxMin.setTabStop(false);
        picBoxMin.setText("pictureBox1");
        picBoxMin.setImage((Bitmap)resources.getObject("picBoxMin_image"));
        picBoxMid.setLocation(new Point(44, 60));
        picBoxMid.setSize(new Point(80, 32));
        picBoxMid.setTabIndex(4);
        picBoxMid.setTabStop(false);
        picBoxMid.setText("pictureBox1");
        picBoxMid.setImage((Bitmap)resources.getObject("picBoxMid_image"));
        picBoxMax.setBackColor(Color.CONTROL);
        picBoxMax.setLocation(new Point(44, 20));
        picBoxMax.setSize(new Point(80, 32));
        picBoxMax.setTabIndex(2);
        picBoxMax.setTabStop(false);
        picBoxMax.setText("pictureBox1");
        picBoxMax.setImage((Bitmap)resources.getObject("picBoxMax_image"));
        rButMid.setBackColor(Color.CONTROL);
        rButMid.setLocation(new Point(16, 60));
        rButMid.setSize(new Point(24, 32));
        rButMid.setTabIndex(3);
        rButMid.setText(" ");
        rButMid.addOnCheckedChanged(new EventHandler(this, "rButChangeCone_checkedChanged"));
        rButMin.setBackColor(Color.CONTROL);
        rButMin.setLocation(new Point(16, 100));
        rButMin.setSize(new Point(24, 32));
        rButMin.setTabIndex(5);
        rButMin.setText(" ");
        rButMin.addOnCheckedChanged(new EventHandler(this, "rButChangeCone_checkedChanged"));
        rButMax.setBackColor(Color.CONTROL);
        rButMax.setLocation(new Point(16, 20));
        rButMax.setSize(new Point(24, 32));
        rButMax.setTabIndex(1);
        rButMax.setTabStop(true);
        rButMax.setText(" ");
        rButMax.setChecked(true);
        rButMax.addOnCheckedChanged(new EventHandler(this, "rButChangeCone_checkedChanged"));
        grBoxBasePlane.setLocation(new Point(4, 84));
        grBoxBasePlane.setSize(new Point(128, 64));
        grBoxBasePlane.setTabIndex(3);
        grBoxBasePlane.setTabStop(false);
        grBoxBasePlane.setText("Базовая плоскость");
        imageList.setImageSize(new Point(32, 32));
        imageList.setImageStream((ImageListStreamer)resources.getObject("imageList_imageStream"));
        butBaseBot.setLocation(new Point(20, 16));
        butBaseBot.setSize(new Point(40, 40));
        butBaseBot.setTabIndex(0);
        butBaseBot.setText("");
        butBaseBot.setStyle(4);
        butBaseBot.setTextAlign(18);
        butBaseBot.setImageAlign(18);
        butBaseBot.setImageIndex(0);
        butBaseBot.setImageList(imageList);
        butBaseBot.setPushed(true);
        butBaseBot.setAutoUp(true);
        butBaseBot.addOnCheckedChanged(new EventHandler(this, "butBase_checkedChanged"));
        butBaseTop.setLocation(new Point(68, 16));
        butBaseTop.setSize(new Point(40, 40));
        butBaseTop.setTabIndex(1);
        butBaseTop.setText("");
        butBaseTop.setStyle(4);
        butBaseTop.setTextAlign(18);
        butBaseTop.setImageAlign(18);
        butBaseTop.setImageIndex(1);
        butBaseTop.setImageList(imageList);
        butBaseTop.setPushed(false);
        butBaseTop.setAutoUp(true);
        butBaseTop.addOnCheckedChanged(new EventHandler(this, "butBase_checkedChanged"));
        grBoxBasePoint.setLocation(new Point(4, 148));
        grBoxBasePoint.setSize(new Point(128, 96));
        grBoxBasePoint.setTabIndex(4);
        grBoxBasePoint.setTabStop(false);
        grBoxBasePoint.setText("Базовая точка");
        pictureBox1.setLocation(new Point(47, 38));
        pictureBox1.setSize(new Point(32, 32));
        pictureBox1.setTabIndex(0);
        pictureBox1.setTabStop(false);
        pictureBox1.setText("pictureBox1");
        pictureBox1.setImage((Icon)resources.getObject("pictureBox1_image"));
        rButLT.setLocation(new Point(15, 16));
        rButLT.setSize(new Point(24, 23));
        rButLT.setTabIndex(4);
        rButLT.setTabStop(true);
        rButLT.setText(" ");
        rButLT.setChecked(true);
        rButLT.setTextAlign(0);
        rButLT.addOnCheckedChanged(new EventHandler(this, "rButBaseCorner_checkedChanged"));
        rButLB.setLocation(new Point(15, 70));
        rButLB.setSize(new Point(24, 23));
        rButLB.setTabIndex(1);
        rButLB.setText(" ");
        rButLB.setTextAlign(0);
        rButLB.addOnCheckedChanged(new EventHandler(this, "rButBaseCorner_checkedChanged"));
        rButRT.setLocation(new Point(87, 16));
        rButRT.setSize(new Point(24, 23));
        rButRT.setTabIndex(3);
        rButRT.setText(" ");
        rButRT.addOnCheckedChanged(new EventHandler(this, "rButBaseCorner_checkedChanged"));
        rButRB.setLocation(new Point(87, 70));
        rButRB.setSize(new Point(24, 23));
        rButRB.setTabIndex(2);
        rButRB.setText(" ");
        rButRB.addOnCheckedChanged(new EventHandler(this, "rButBaseCorner_checkedChanged"));
        groupBox2.setLocation(new Point(4, 8));
        groupBox2.setSize(new Point(128, 76));
        groupBox2.setTabIndex(2);
        groupBox2.setTabStop(false);
        groupBox2.setText("");
        lblTLen.setEnabled(false);
        lblTLen.setLocation(new Point(12, 24));
        lblTLen.setSize(new Point(48, 16));
        lblTLen.setTabIndex(1);
        lblTLen.setTabStop(false);
        lblTLen.setText("Длина");
        edtTLen.setBackColor(Color.CONTROL);
        edtTLen.setEnabled(false);
        edtTLen.setLocation(new Point(68, 21));
        edtTLen.setSize(new Point(48, 20));
        edtTLen.setTabIndex(2);
        edtTLen.setText("");
        edtTLen.addOnLeave(new EventHandler(this, "edtTable_leave"));
        edtTWidth.setBackColor(Color.CONTROL);
        edtTWidth.setEnabled(false);
        edtTWidth.setLocation(new Point(68, 48));
        edtTWidth.setSize(new Point(48, 20));
        edtTWidth.setTabIndex(4);
        edtTWidth.setText("");
        edtTWidth.addOnLeave(new EventHandler(this, "edtTable_leave"));
        lblTWidth.setEnabled(false);
        lblTWidth.setLocation(new Point(12, 48));
        lblTWidth.setSize(new Point(48, 16));
        lblTWidth.setTabIndex(3);
        lblTWidth.setTabStop(false);
        lblTWidth.setText("Ширина");
        chBoxMaxHole.setLocation(new Point(16, 16));
        chBoxMaxHole.setSize(new Point(128, 32));
        chBoxMaxHole.setTabIndex(0);
        chBoxMaxHole.setText("Максимальный диаметр сверления");
        chBoxMaxHole.addOnCheckedChanged(new EventHandler(this, "chBoxMaxHole_checkedChanged"));
        chBoxTableSize.setLocation(new Point(8, 0));
        chBoxTableSize.setSize(new Point(100, 16));
        chBoxTableSize.setTabIndex(0);
        chBoxTableSize.setText("Габариты стола");
        chBoxTableSize.addOnCheckedChanged(new EventHandler(this, "chBoxTableSize_checkedChanged"));
        edtMaxHoleD.setBackColor(Color.CONTROL);
        edtMaxHoleD.setEnabled(false);
        edtMaxHoleD.setLocation(new Point(54, 52));
        edtMaxHoleD.setSize(new Point(48, 20));
        edtMaxHoleD.setTabIndex(1);
        edtMaxHoleD.setText("");
        edtMaxHoleD.addOnLeave(new EventHandler(this, "edtMaxHoleD_leave"));
        groupBox3.setLocation(new Point(524, 8));
        groupBox3.setSize(new Point(200, 236));
        groupBox3.setTabIndex(7);
        groupBox3.setTabStop(false);
        groupBox3.setText("Данные для экспорта");
        rButContDet.setLocation(new Point(8, 24));
        rButContDet.setSize(new Point(168, 23));
        rButContDet.setTabIndex(1);
        rButContDet.setTabStop(true);
        rButContDet.setText("Контур детали");
        rButContDet.setChecked(true);
        rButContDet.addOnCheckedChanged(new EventHandler(this, "rButExtCont_checkedChanged"));
        groupBox4.setLocation(new Point(8, 20));
        groupBox4.setSize(new Point(184, 76));
        groupBox4.setTabIndex(0);
        groupBox4.setTabStop(false);
        groupBox4.setText("");
        chBoxExpPlaneHole.setLocation(new Point(16, 104));
        chBoxExpPlaneHole.setSize(new Point(168, 23));
        chBoxExpPlaneHole.setTabIndex(1);
        chBoxExpPlaneHole.setText("Отверстия в плати");
        chBoxExpPlaneHole.addOnCheckedChanged(new EventHandler(this, "chBoxExpPlaneHole_checkedChanged"));
        chBoxExpEdgeHole.setLocation(new Point(16, 128));
        chBoxExpEdgeHole.setSize(new Point(168, 23));
        chBoxExpEdgeHole.setTabIndex(2);
        chBoxExpEdgeHole.setText("Отверстия в торец");
        chBoxExpEdgeHole.addOnCheckedChanged(new EventHandler(this, "chBoxExpEdgeHole_checkedChanged"));
        chBoxAllowEdgeT.setLocation(new Point(16, 168));
        chBoxAllowEdgeT.setSize(new Point(168, 23));
        chBoxAllowEdgeT.setTabIndex(4);
        chBoxAllowEdgeT.setText("Учитывать толщину кромок");
        chBoxAllowEdgeT.addOnCheckedChanged(new EventHandler(this, "chBoxAllowEdgeT_checkedChanged"));
        chBoxAllowPlaneT.setLocation(new Point(16, 192));
        chBoxAllowPlaneT.setSize(new Point(168, 23));
        chBoxAllowPlaneT.setTabIndex(5);
        chBoxAllowPlaneT.setText("Учитывать толщину плёнки");
        chBoxAllowPlaneT.addOnCheckedChanged(new EventHandler(this, "chBoxAllowPlaneT_checkedChanged"));
        rButContFigEdge.setLocation(new Point(8, 48));
        rButContFigEdge.setSize(new Point(168, 23));
        rButContFigEdge.setTabIndex(2);
        rButContFigEdge.setText("Контур для фигурных кромок");
        rButContFigEdge.addOnCheckedChanged(new EventHandler(this, "rButExtCont_checkedChanged"));
        chBoxExtCont.setLocation(new Point(8, 0));
        chBoxExtCont.setSize(new Point(104, 16));
        chBoxExtCont.setTabIndex(0);
        chBoxExtCont.setText("Внешний контур");
        chBoxExtCont.setChecked(true);
        chBoxExtCont.setCheckState(1);
        chBoxExtCont.addOnCheckedChanged(new EventHandler(this, "chBoxExtCont_checkedChanged"));
        breakLine1.setLocation(new Point(8, 152));
        breakLine1.setSize(new Point(184, 8));
        breakLine1.setTabIndex(3);
        breakLine1.setTabStop(false);
        breakLine1.setText("breakLine1");
        groupBox5.setAnchor(13);
        groupBox5.setLocation(new Point(4, 248));
        groupBox5.setSize(new Point(720, 232));
        groupBox5.setTabIndex(8);
        groupBox5.setTabStop(false);
        groupBox5.setText("");
        butExport.setLocation(new Point(24, 488));
        butExport.setSize(new Point(75, 23));
        butExport.setTabIndex(0);
        butExport.setText("Экспорт");
        butExport.addOnClick(new EventHandler(this, "butExport_click"));
        butCancel.setLocation(new Point(104, 488));
        butCancel.setSize(new Point(75, 23));
        butCancel.setTabIndex(1);
        butCancel.setText("Отмена");
        butCancel.addOnClick(new EventHandler(this, "butCancel_click"));
        columnHeader1.setText("\u2116");
        columnHeader1.setWidth(40);
        columnHeader2.setText("Наименование");
        columnHeader2.setWidth(54);
        columnHeader3.setText("Код");
        columnHeader3.setWidth(26);
        columnHeader4.setText("Поворот");
        columnHeader4.setWidth(43);
        columnHeader5.setText("Заготовка");
        columnHeader5.setWidth(51);
        columnHeader6.setText("Кромки");
        columnHeader6.setWidth(32);
        columnHeader7.setText("Размер");
        columnHeader7.setWidth(33);
        lvPanels.setAnchor(15);
        lvPanels.setLocation(new Point(8, 20));
        lvPanels.setSize(new Point(704, 204));
        lvPanels.setTabIndex(1);
        lvPanels.setText("listView1");
        lvPanels.setCheckBoxes(true);
        lvPanels.setFullRowSelect(true);
        lvPanels.setGridLines(true);
        lvPanels.setHeaderStyle(1);
        lvPanels.setHideSelection(false);
        lvPanels.setView(1);
        // The column order differs from the header numbering: columnHeader7 comes fourth.
        // fillListView puts the strings from getTableStrings into columns 1 onward in this order,
        // and the width helpers skip column 0, which holds the row number.
        lvPanels.setColumns(new ColumnHeader[] {
          columnHeader1, 
          columnHeader2, 
          columnHeader3, 
          columnHeader7, 
          columnHeader4, 
          columnHeader5, 
          columnHeader6});
        lvPanels.addOnDoubleClick(new EventHandler(this, "lvPanels_doubleClick"));
        lvPanels.addOnKeyDown(new KeyEventHandler(this, "lvPanels_keyDown"));
        lvPanels.addOnItemCheck(new ItemCheckEventHandler(this, "lvPanels_itemCheck"));
        chBoxPanels.setLocation(new Point(8, 0));
        chBoxPanels.setSize(new Point(64, 16));
        chBoxPanels.setTabIndex(0);
        chBoxPanels.setText("Панели");
        chBoxPanels.setChecked(true);
        chBoxPanels.setCheckState(1);
        chBoxPanels.addOnCheckedChanged(new EventHandler(this, "chBoxPanels_checkedChanged"));
        edtMillDelta.setLocation(new Point(184, 208));
        edtMillDelta.setSize(new Point(24, 20));
        edtMillDelta.setTabIndex(18);
        edtMillDelta.setText("+28");
        edtMillDelta.setMaxLength(3);
        edtMillDelta.addOnLeave(new EventHandler(this, "edtMillDelta_leave"));
        setNewControls(new Control[] {
          butCancel, 
          butExport, 
          groupBox5, 
          groupBox3, 
          groupBox2, 
          grBoxBasePoint, 
          grBoxBasePlane, 
          grBoxCone, 
          grBoxLayer});
        grBoxLayer.setNewControls(new Control[] {
          edtMillDelta, 
          lblPanelLayer, 
          lblHole1Layer, 
          lblHole2Layer, 
          lblHole3Layer, 
          lblHole4Layer, 
          lblHole5Layer, 
          lblSawLayer, 
          lblMillLayer, 
          edtPanelLayer, 
          edtHole1Layer, 
          edtHole2Layer, 
          edtHole3Layer, 
          edtHole4Layer, 
          edtHole5Layer, 
          edtSawLayer, 
          edtMillLayer, 
          lblDotSign, 
          edtDotSign});
        grBoxCone.setNewControls(new Control[] {
          edtMaxHoleD, 
          chBoxMaxHole, 
          grBoxChangeCone});
        grBoxChangeCone.setNewControls(new Control[] {
          chBoxConeHole, 
          rButMax, 
          rButMin, 
          rButMid, 
          picBoxMax, 
          picBoxMid, 
          picBoxMin});
        grBoxBasePlane.setNewControls(new Control[] {
          butBaseTop, 
          butBaseBot});
        grBoxBasePoint.setNewControls(new Control[] {
          rButRB, 
          rButRT, 
          rButLB, 
          rButLT, 
          pictureBox1});
        groupBox2.setNewControls(new Control[] {
          chBoxTableSize, 
          lblTWidth, 
          edtTWidth, 
          edtTLen, 
          lblTLen});
        groupBox3.setNewControls(new Control[] {
          breakLine1, 
          groupBox4, 
          chBoxAllowPlaneT, 
          chBoxAllowEdgeT, 
          chBoxExpEdgeHole, 
          chBoxExpPlaneHole});
        groupBox4.setNewControls(new Control[] {
          chBoxExtCont, 
          rButContFigEdge, 
          rButContDet});
        groupBox5.setNewControls(new Control[] {
          chBoxPanels, 
          lvPanels});
    }
    
    /**
     * This must run after setLanguage, because the save dialog title copies the form text at this
     * point. The three cone pictures get (192, 192, 192) as their transparent colour.
     */
    private void setControlsStartState() {
        saveFileDialog.setFilter(MessagesText.STR_SAVE_FILTER);
        saveFileDialog.setTitle(this.getText());
        butBaseBot.setAutoUp(false);
        butBaseTop.setAutoUp(false);
        final Color transColor = new Color(192,192,192);
        setTransparentColor(picBoxMax,transColor);
        setTransparentColor(picBoxMid,transColor);
        setTransparentColor(picBoxMin,transColor);
    }
    
    /**
     * Applying the saved edge-thickness choice waits for the first activation, because the
     * constructor runs while m_boards is null and the boards arrive later through setBaseBoards.
     * The failure branch repeats the one in chBoxAllowEdgeT_checkedChanged. When the saved choice
     * is false, applyAllowEdgeT(false) simply lists m_boards.
     */
    protected void onActivate(Event e) {
        super.onActivate(e);
        if (_firstActivate) {
            _firstActivate = false;
            if (!applyAllowEdgeT(m_appParam.getAllowEdgeThickness())) {
                //Boards without edge thickness can't be used
                if (m_boardsNE == null) { //for disable control
                    disableAllowEdgeT();
                } else { //for uncheck control
                    _checkByMethod = true;
                    chBoxAllowEdgeT.setChecked(false);
                    _checkByMethod = false;
                } 
                m_appParam.setAllowEdgeThickness(false);
                applyAllowEdgeT(false);
            }
        }
    }
    
    /**
     * A non-zero delta is shown with an explicit sign: 28 shows "+28", -5 shows "-5" and 0 shows
     * "0". The sign is added to the absolute value, so it never appears twice.
     */
    private void setRotorDelta(int rotorDelta) {
        String delta = Math.abs(rotorDelta) + "";
        if (rotorDelta > 0) 
            delta = "+" + delta;
        else if (rotorDelta < 0)
            delta = "-" + delta;
        edtMillDelta.setText(delta);
    }
    
    /**
     * Loads the settings and copies each one into its control. m_appParam is assigned first
     * because the setChecked and setPushed calls can trigger handlers that write back into it. The
     * plane, corner, cone-type and contour-type setters below throw an Error for a stored code
     * they do not know. The edge-thickness box is set under _checkByMethod so that its handler
     * does not run applyAllowEdgeT now, while m_boards is still null; onActivate does that later.
     */
    private void setApplicationParam() {
        m_appParam = ParamCommon.fromRegistry(REGISTRY_NAME);
        
        setIntToEdit(edtTLen, m_appParam.getTableLength());
        setIntToEdit(edtTWidth, m_appParam.getTableWidth());
        Nc500Utils.setDoubleToEdit(edtMaxHoleD, m_appParam.getMaxDrillDiam(), Nc500Utils.DOUBLE_PREC);
        edtDotSign.setText(m_appParam.getDotSignChar());
        edtPanelLayer.setText(m_appParam.getPanelLayerName());
        edtHole1Layer.setText(m_appParam.getSide1LayerName());
        edtHole2Layer.setText(m_appParam.getSide2LayerName());
        edtHole3Layer.setText(m_appParam.getSide3LayerName());
        edtHole4Layer.setText(m_appParam.getSide4LayerName());
        edtHole5Layer.setText(m_appParam.getVerticalLayerName());
        edtSawLayer.setText(m_appParam.getLamaLayerName());
        edtMillLayer.setText(m_appParam.getRotorLayerName());
        chBoxTableSize.setChecked(m_appParam.getUseTableSize());
        chBoxMaxHole.setChecked(m_appParam.getUseMaxDrillDiam());
        chBoxConeHole.setChecked(m_appParam.getChangeConeHole());        
        chBoxExtCont.setChecked(m_appParam.getExportExternalContour());
        chBoxExpPlaneHole.setChecked(m_appParam.getExportPlaneHole());
        chBoxExpEdgeHole.setChecked(m_appParam.getExportEdgeHole());
        chBoxPanels.setChecked(m_appParam.getEachBoardParam());
        setRotorDelta(m_appParam.getRotorDelta());
        //Set radio buttons
        setBasePlane(m_appParam.getBasePlane());
        setBaseCorner(m_appParam.getBaseCorner());
        setChangeConeHoleType(m_appParam.getChangeHoleType());
        setExportContourType(m_appParam.getExportContourType());
        //Allow edge oversize
        _checkByMethod = true;
        chBoxAllowEdgeT.setChecked(m_appParam.getAllowEdgeThickness());
        _checkByMethod = false;
    }

    
    /**
     * On leaving the field, the text must pass FurUtil.convert and then be accepted by
     * setRotorDelta. The cast truncates toward zero, so a parsed 28.7 becomes 28. On success, the
     * field is rewritten from the stored value, which turns "28" into "+28". On failure, focus
     * returns to the field with its text selected and a message explains the error.
     */
    private void edtMillDelta_leave(Object sender, Event e) {
        String strRotorDelta = edtMillDelta.getText();
        boolean success = false;
        if (FurUtil.convert(strRotorDelta, false)) {
            int rotorDelta = (int)Value.toDouble(strRotorDelta);
            success = m_appParam.setRotorDelta(rotorDelta);
            if (success) setRotorDelta(m_appParam.getRotorDelta());
        }
        if (!success) {
            setActiveControl(edtMillDelta);
            edtMillDelta.selectAll();
            MessageBox.show(this, MessagesText.STR_ENTER_ROTOR_DELTA, getText(), 48);            
        }        
    }
    
    /**
     * Wraps each board in an IllegalExportBoard with reason code 1, in vector order. An empty
     * vector returns null, which callers treat as "no problem boards".
     */
    private IllegalExportBoard[] getNoOffsetBoard(Vector vNoOff) {
        if (vNoOff.size() == 0) return null;
        IllegalExportBoard[] iExpBoards = new IllegalExportBoard[vNoOff.size()];
        for (int i = 0; i < iExpBoards.length; i++) 
            iExpBoards[i] = new IllegalExportBoard((BaseBoard)vNoOff.elementAt(i), 1);
        return iExpBoards;
    }
    
    /**
     * One handler serves both the length and the width edits, and the sender decides which setter
     * gets the value. resInt starts at -1 but is displayed only on success, when it holds the
     * parsed value, which normalises the text. Binding this handler to any other edit throws an
     * Error.
     */
    private void edtTable_leave(Object sender, Event e) {
        Edit edt = (Edit)sender;
        String strInt = edt.getText();
        boolean success = false;
        int resInt = -1;
        if (FurUtil.convert(strInt, true)) {
            resInt = (int)Value.toDouble(strInt);
            if (edt == edtTLen) 
                success = m_appParam.setTableLength(resInt);
            else if (edt == edtTWidth)
                success = m_appParam.setTableWidth(resInt);
            else
                throw new Error("Unknown table size edit cintrol");
        }
        if (!success) {
            setActiveControl(edt);
            edt.selectAll();
            MessageBox.show(this, MessagesText.STR_ENTER_INT_VALUE, getText(), 48);
        } else {
            setIntToEdit(edt, resInt);
        }
    }
    
    /**
     * Opens per-board settings only when exactly one row is selected. The dialog edits an
     * ExportBoard built over a copy of the board, so cancelling leaves the listed board untouched.
     * On a result of 1, the edited parameters are copied into the board from the array the list
     * currently shows. The row text is then refreshed and the columns are widened if needed. Row
     * index equals array index because the list was filled from that array.
     */
    private void lvPanels_doubleClick(Object sender, Event e) {
        ListItem[] items = lvPanels.getSelectedItems();
        if (items == null || items.length != 1) return;
        int index = items[0].getIndex();
        PanelParamForm ppForm = new PanelParamForm();
        setModalFormLocation(ppForm);
        BaseBoard[] bBoards = (m_appParam.getAllowEdgeThickness()) ? m_boardsNE : m_boards;
        ExportBoard expBoard = new ExportBoard(new BaseBoard(bBoards[index]), m_appParam);
        ppForm.setParams(expBoard);
        int dResult = ppForm.showDialog(this);
        //Apply changes
        if (dResult == 1) {
            bBoards[index].getBoardParam().copyFrom(expBoard.getBaseBoardParam());
            String[] colValue = bBoards[index].getTableStrings();
            items[0].setSubItems(colValue);
            setListViewColumnW(colValue); 
        }         
    }
    
    /**
     * Radio groups raise this event for the button losing its check as well, so only the newly
     * checked button is handled. rButContDet maps to 1 and rButContFigEdge to 2, the same codes
     * setExportContourType reads back. An unknown sender or a rejected code throws an Error, so
     * these codes must stay in step with those ParamCommon accepts.
     */
    private void rButExtCont_checkedChanged(Object sender, Event e) {
        RadioButton rBut = (RadioButton)sender;
        if (rBut.getChecked()) {
            boolean success = false;
            if (rBut == rButContDet)
                success = m_appParam.setExportContourType(ExternalContourType.CONTOUR_DETAIL);
            else if (rBut == rButContFigEdge)
                success = m_appParam.setExportContourType(ExternalContourType.CONTOUR_FIG_EDGE);
            else 
                throw new Error("Unknown external contour radio button");
            if (!success) 
                throw new Error("Check setExportContourType method parameter");
        }
    }
    
    /**
     * The flag is stored with no dependent controls to toggle.
     */
    private void chBoxExpEdgeHole_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxExpEdgeHole.getChecked();
        m_appParam.setExportEdgeHole(enabled);        
    }
    
    /**
     * One handler serves all eight layer edits, and the trimmed text goes to the setter that
     * matches the sender. On rejection, getLayerErrorCode picks the message. Codes -1 and -2 ask
     * for a name. Codes 0 to 7 name the layer whose name is repeated, in the order panel, sides 1
     * to 4, vertical, lama and rotor. Focus then returns to the field with its text selected. The
     * field text itself is not rewritten with the trimmed value.
     */
    private void edtLayer_leave(Object sender, Event e) {
        Edit edt = (Edit)sender;
        String strValue = edt.getText().trim();
        boolean success = false;
        if (edt == edtPanelLayer) 
            success = m_appParam.setPanelLayerName(strValue);
        else if (edt == edtHole1Layer)
            success = m_appParam.setSide1LayerName(strValue);
        else if (edt == edtHole2Layer)
            success = m_appParam.setSide2LayerName(strValue);
        else if (edt == edtHole3Layer)
            success = m_appParam.setSide3LayerName(strValue);
        else if (edt == edtHole4Layer)
            success = m_appParam.setSide4LayerName(strValue);
        else if (edt == edtHole5Layer)
            success = m_appParam.setVerticalLayerName(strValue);
        else if (edt == edtSawLayer)
            success = m_appParam.setLamaLayerName(strValue);
        else if (edt == edtMillLayer)
            success = m_appParam.setRotorLayerName(strValue);
        else
            throw new Error("Unknown layer edit control");
        if (!success) {
            setActiveControl(edt);
            edt.selectAll();
            String strMessage = null;
            switch (m_appParam.getLayerErrorCode()) {
                case LayerErrorCode.LAYER_NO_NAME:
                case LayerErrorCode.LAYER_SHORT_LONG_NAME:
                    strMessage = MessagesText.STR_ENTER_LAYER_NAME;
                    break;
                case LayerErrorCode.LAYER_EQUALS_PANEL:
                    strMessage = MessagesText.STR_EQUAL_PANEL;
                    break;
                case LayerErrorCode.LAYER_EQUALS_SIDE1:
                    strMessage = MessagesText.STR_EQUAL_SIDE1;
                    break;
                case LayerErrorCode.LAYER_EQUALS_SIDE2:
                    strMessage = MessagesText.STR_EQUAL_SIDE2;
                    break;
                case LayerErrorCode.LAYER_EQUALS_SIDE3:
                    strMessage = MessagesText.STR_EQUAL_SIDE3;
                    break;
                case LayerErrorCode.LAYER_EQUALS_SIDE4:
                    strMessage = MessagesText.STR_EQUAL_SIDE4;
                    break;
                case LayerErrorCode.LAYER_EQUALS_VERTICAL:
                    strMessage = MessagesText.STR_EQUAL_VERT;
                    break;
                case LayerErrorCode.LAYER_EQUALS_LAMA:
                    strMessage = MessagesText.STR_EQUAL_LAMA;
                    break;
                case LayerErrorCode.LAYER_EQUALS_ROTOR:
                    strMessage = MessagesText.STR_EQUAL_ROTOR;
                    break;
            }
            MessageBox.show(this, strMessage, getText(), 48);
        }
    }
    
    /**
     * An accepted diameter is shown again through Nc500Utils.setDoubleToEdit from the stored
     * value. A value rejected by FurUtil.convert or by setMaxDrillDiam sends focus back to the
     * field with its text selected and shows a message.
     */
    private void edtMaxHoleD_leave(Object sender, Event e) {
        String strDiam = edtMaxHoleD.getText();            
        boolean success = false;
        if (FurUtil.convert(strDiam, true)) {
            double diam = Value.toDouble(strDiam);
            success = m_appParam.setMaxDrillDiam(diam);
            if (success) Nc500Utils.setDoubleToEdit(edtMaxHoleD, m_appParam.getMaxDrillDiam(), Nc500Utils.DOUBLE_PREC);
        }
        if (!success) {
            setActiveControl(edtMaxHoleD);
            edtMaxHoleD.selectAll();
            MessageBox.show(this, MessagesText.STR_ENTER_VALUE, getText(), 48);            
        }        
        
    }

    /**
     * The key event is passed on as the Event argument. lvPanels_doubleClick ignores that argument
     * and works from the current selection.
     */
    private void lvPanels_keyDown(Object sender, KeyEvent e) {
        //Enter key
        if (e.keyData == 13) lvPanels_doubleClick(sender, e);    
    }
    
    /**
     * Centres a child form on this form. The midpoint of this form's size is converted to screen
     * coordinates and half the child's size is subtracted. For example, if the midpoint maps to
     * screen point (600, 400), a 300 by 200 child is placed at (450, 300). Callers run this before
     * showDialog.
     */
    private void setModalFormLocation(Form f) {
        Point thisCenter = pointToScreen(new Point(getWidth()/2, getHeight()/2));
        thisCenter.x -= f.getWidth()/2;
        thisCenter.y -= f.getHeight()/2;
        f.setLocation(thisCenter);
    }
    
    /**
     * Stores the flag and enables the diameter field only while the limit is in use. The stored
     * diameter is kept while the field is disabled.
     */
    private void chBoxMaxHole_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxMaxHole.getChecked();
        m_appParam.setUseMaxDrillDiam(enabled);
        Nc500Utils.setControlEnabled(edtMaxHoleD, enabled);
    }
    
    /**
     * The picture must hold a Bitmap, or the cast throws. The bitmap is assigned to the box again
     * so that it uses the modified image.
     */
    private void setTransparentColor(PictureBox picBox, Color transColor) {
        Bitmap bmpPicBox = (Bitmap)picBox.getImage();
        bmpPicBox.setTransparentColor(transColor);            
        bmpPicBox.setTransparent(true);            
        picBox.setImage(bmpPicBox);        
    }
    
    /**
     * The two flat buttons act as one radio pair. Pushing one releases the other, and that release
     * raises this handler again but returns at the pushed check, so the handlers do not loop.
     * Bottom maps to 1 and top to 2, the codes setBasePlane reads back. A rejected code throws an
     * Error.
     */
    private void butBase_checkedChanged(Object sender, Event e) {
        FlatButton fBut = (FlatButton)sender;
        if (!fBut.getPushed()) return;
        boolean success = false;
        if (sender == butBaseBot) {
            butBaseTop.setPushed(false);
            success = m_appParam.setBasePlane(BoardPlane.PLANE_BOTTOM);
        } else if (sender == butBaseTop) {
            butBaseBot.setPushed(false);
            success = m_appParam.setBasePlane(BoardPlane.PLANE_TOP);
        }
        if (!success) 
            throw new Error("Check setBasePlane method parameter");        
    }
    
    /**
     * Only the newly checked corner is handled. The corners map as LB 1, LT 2, RB 3 and RT 4, the
     * same codes setBaseCorner reads back. An unknown sender or a code rejected by setBaseCorner
     * throws an Error.
     */
    private void rButBaseCorner_checkedChanged(Object sender, Event e) {
        RadioButton rBut = (RadioButton)sender;
        if (rBut.getChecked()) {
            boolean success = false;
            if (rBut == rButLB)
                success = m_appParam.setBaseCorner(BaseCorner.CORNER_LEFT_BOTTOM);
            else if (rBut == rButLT)
                success = m_appParam.setBaseCorner(BaseCorner.CORNER_LEFT_TOP);
            else if (rBut == rButRB)
                success = m_appParam.setBaseCorner(BaseCorner.CORNER_RIGHT_BOTTOM);
            else if (rBut == rButRT)
                success = m_appParam.setBaseCorner(BaseCorner.CORNER_RIGHT_TOP);
            else
                throw new Error("Unknown corner radio button");
            if (!success) 
                throw new Error("Check setBaseCorner method parameter");
        }        
    }
    
    private void chBoxExpPlaneHole_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxExpPlaneHole.getChecked();
        m_appParam.setExportPlaneHole(enabled);        
    }
    
    /**
     * initForm must run before init, because init sets texts and state on the controls configured
     * there. The boards are not passed here; setBaseBoards supplies them.
     */
    public BoardDxfNCForm() {
        initForm();
        init();
    }
    
    /**
     * Uses the same codes as butBase_checkedChanged. Any other stored value, such as 3, throws an
     * Error during setApplicationParam.
     */
    private void setBasePlane(int basePlane) {
        if (basePlane == BoardPlane.PLANE_BOTTOM)
            butBaseBot.setPushed(true);
        else if (basePlane == BoardPlane.PLANE_TOP)
            butBaseTop.setPushed(true);
        else
            throw new Error("Unknown board plane");        
    }
    /**
     * Saves the settings on every close, including cancel, so the next opening starts with the
     * last values m_appParam accepted. Text that a setter rejected never reaches m_appParam.
     */
    protected void onClosing(CancelEvent e) {
        m_appParam.toRegistry(REGISTRY_NAME);
        super.onClosing(e);
    }
    
    /**
     * Uses the same codes as rButExtCont_checkedChanged. Any other stored value throws an Error.
     */
    private void setExportContourType(int contType) {
        if (contType == ExternalContourType.CONTOUR_DETAIL)
            rButContDet.setChecked(true);
        else if (contType == ExternalContourType.CONTOUR_FIG_EDGE)
            rButContFigEdge.setChecked(true);
        else 
            throw new Error("Unknown external contour type");
    }
    /**
     * Uses the same codes as rButBaseCorner_checkedChanged. A stored value outside 1 to 4 throws
     * an Error.
     */
    private void setBaseCorner(int baseCorn) {
        if (baseCorn == BaseCorner.CORNER_LEFT_BOTTOM)
            rButLB.setChecked(true);
        else if (baseCorn == BaseCorner.CORNER_LEFT_TOP)
            rButLT.setChecked(true);
        else if (baseCorn == BaseCorner.CORNER_RIGHT_BOTTOM)
            rButRB.setChecked(true);
        else if (baseCorn == BaseCorner.CORNER_RIGHT_TOP)
            rButRT.setChecked(true);
        else 
            throw new Error("Unknown base corner");                    
    }

    /**
     * An empty field is rejected; a sign goes into the settings. initForm limits the field to one
     * character.
     */
    private void edtDotSign_leave(Object sender, Event e) {
        if (edtDotSign.getText().length() == 0) {
            setActiveControl(edtDotSign);
            edtDotSign.selectAll();
            MessageBox.show(this, MessagesText.STR_ENTER_DOT_SIGN, getText(), 48);
        } else
            m_appParam.setDotSignChar(edtDotSign.getText().charAt(0));
    }

    /**
     * Picks the source array by the edge-thickness option, as the list does. Outside per-board
     * mode, every board is copied with flag true. In per-board mode, only rows whose box is
     * checked are copied, with flag false. Each copy is wrapped and rotated, so rotate acts on a
     * new BaseBoard rather than the listed one. The result is null when no row is checked in
     * per-board mode, and butExport_click reports that.
     */
    private ExportBoard[] getExportBoards() {
        ExportBoard[] exportBoard = null;
        BaseBoard[] bBoards = (m_appParam.getAllowEdgeThickness()) ? m_boardsNE : m_boards;
        if (!m_appParam.getEachBoardParam()) {
            exportBoard = new ExportBoard[bBoards.length];
            for (int i = 0; i < bBoards.length; i++) {
                exportBoard[i] = new ExportBoard(new BaseBoard(bBoards[i], true), m_appParam);
                exportBoard[i].rotate();
            }
        } else {
            Vector vChecked = new Vector();
            for (int i = 0; i < bBoards.length; i++) {
                // Row i belongs to bBoards[i] because the list was filled from the same array.
                if (lvPanels.getItem(i).getChecked()) {
                    ExportBoard eBoard = new ExportBoard(new BaseBoard(bBoards[i], false), m_appParam);
                    eBoard.rotate();
                    vChecked.addElement(eBoard);
                }
                // The result array is rebuilt after every row, so after the loop it holds all
                // checked boards in list order. It stays null until a checked row is found.
                if (vChecked.size() > 0) {
                    exportBoard = new ExportBoard[vChecked.size()];
                    vChecked.copyInto(exportBoard);
                }                
            }
        }
        return exportBoard;
    }
    
    /**
     * MessagesText.setLanguage runs first so the message texts used later match the form texts.
     * Each control text is then replaced by an Nc500Str string looked up by numeric id. This must
     * run before setControlsStartState, which copies the form text into the save dialog.
     */
    private void setLanguage() {
        MessagesText.setLanguage();
        this.setText(Nc500Str.Str(10));
        butExport.setText(Nc500Str.Str(7));
        butCancel.setText(Nc500Str.Str(6));
        chBoxConeHole.setText(Nc500Str.Str(15));
        grBoxLayer.setText(Nc500Str.Str(18));
        lblDotSign.setText(Nc500Str.Str(27));
        lblPanelLayer.setText(Nc500Str.Str(19));
        lblHole1Layer.setText(Nc500Str.Str(20));
        lblHole2Layer.setText(Nc500Str.Str(21));
        lblHole3Layer.setText(Nc500Str.Str(22));
        lblHole4Layer.setText(Nc500Str.Str(23));
        lblHole5Layer.setText(Nc500Str.Str(24));
        lblSawLayer.setText(Nc500Str.Str(25));
        lblMillLayer.setText(Nc500Str.Str(26));

        grBoxBasePlane.setText(Nc500Str.Str(28));
        chBoxTableSize.setText(Nc500Str.Str(1025));
        lblTLen.setText(Nc500Str.Str(1026));
        lblTWidth.setText(Nc500Str.Str(1027));
        grBoxBasePoint.setText(Nc500Str.Str(1028));
        grBoxCone.setText(Nc500Str.Str(1029));
        chBoxMaxHole.setText(Nc500Str.Str(1030));
        chBoxPanels.setText(Nc500Str.Str(1031));
        groupBox3.setText(Nc500Str.Str(1032));
        chBoxExtCont.setText(Nc500Str.Str(1033));
        rButContDet.setText(Nc500Str.Str(1034));
        rButContFigEdge.setText(Nc500Str.Str(1035));
        chBoxExpPlaneHole.setText(Nc500Str.Str(1036));
        chBoxExpEdgeHole.setText(Nc500Str.Str(1037));
        chBoxAllowEdgeT.setText(Nc500Str.Str(1038));
        chBoxAllowPlaneT.setText(Nc500Str.Str(1039));
        columnHeader1.setText(Nc500Str.Str(1040));
        columnHeader2.setText(Nc500Str.Str(1041));
        columnHeader3.setText(Nc500Str.Str(1042));
        columnHeader7.setText(Nc500Str.Str(1043));
        columnHeader4.setText(Nc500Str.Str(1044));
        columnHeader5.setText(Nc500Str.Str(1045));
        columnHeader6.setText(Nc500Str.Str(1046));
    }
    
    /**
     * When the clicked row is part of the selection, every selected row gets one shared state.
     * e.newValue overrides the clicked row's pending toggle with that state. The flag is raised
     * first because setChecked on each selected row raises this event again. A click on an
     * unselected row keeps the normal toggle.
     */
    private void lvPanels_itemCheck(Object sender, ItemCheckEvent e) {
        if (_checkByMethod) return;
        _checkByMethod = true;
        ListItem[] items = lvPanels.getSelectedItems();
        if (isInItems(e.index, items)) {
            // The states are read before the clicked row's toggle takes effect.
            boolean newState = getNewItemsState(items);
            e.newValue = newState ? 1 : 0;
            for (int i = 0; i < items.length; i++) {
                items[i].setChecked(newState);
            }
        }
        _checkByMethod = false;
    }
    
    /**
     * Stores the flag and enables the three cone-type radio buttons and their pictures together.
     * The chosen type stays stored while they are disabled.
     */
    private void chBoxConeHole_checkedChanged(Object sender, Event e) {
        boolean enabled = chBoxConeHole.getChecked();
        m_appParam.setChangeConeHole(enabled);
        Nc500Utils.setControlEnabled(rButMax, enabled);
        Nc500Utils.setControlEnabled(picBoxMax, enabled);
        Nc500Utils.setControlEnabled(rButMid, enabled);
        Nc500Utils.setControlEnabled(picBoxMid, enabled);
        Nc500Utils.setControlEnabled(rButMin, enabled);
        Nc500Utils.setControlEnabled(picBoxMin, enabled);
    }
    
    /**
     * Only the newly checked button is handled. Max maps to 1, mid to 2 and min to 3, the same
     * codes setChangeConeHoleType reads back. An unknown sender or a rejected code throws an
     * Error.
     */
    private void rButChangeCone_checkedChanged(Object sender, Event e) {
        RadioButton rBut = (RadioButton)sender;
        if (rBut.getChecked()) {
            boolean success = false;
            if (rBut == rButMax)
                success = m_appParam.setChangeHoleType(ChangeHoleType.CHANGE_EXT_DIAM);
            else if (rBut == rButMid)
                success = m_appParam.setChangeHoleType(ChangeHoleType.CHANGE_MID_DIAM);
            else if (rBut == rButMin)
                success = m_appParam.setChangeHoleType(ChangeHoleType.CHANGE_INT_DIAM);
            else
                throw new Error("Unknown change cone hole radio button");
            if (!success) 
                throw new Error("Check setChangeHoleType method parameter");
        }        
    }
    
    /**
     * Uses the same codes as rButChangeCone_checkedChanged. Any other stored value throws an
     * Error.
     */
    private void setChangeConeHoleType(int changeConeT) {
        if (changeConeT == ChangeHoleType.CHANGE_EXT_DIAM)
            rButMax.setChecked(true);
        else if (changeConeT == ChangeHoleType.CHANGE_MID_DIAM)
            rButMid.setChecked(true);
        else if (changeConeT == ChangeHoleType.CHANGE_INT_DIAM)
            rButMin.setChecked(true);
        else 
            throw new Error("Unknown hole change type");                    
    }
    /**
     * The flag is only stored; nothing in this form depends on it.
     */
    private void chBoxAllowPlaneT_checkedChanged(Object sender, Event e) {
        boolean allowChecked = chBoxAllowPlaneT.getChecked();
        m_appParam.setAllowPlaneThickness(allowChecked);        
    }
    
    /**
     * Also called after a successful export. Closing the form runs onClosing, which saves the
     * settings, and Application.exit then ends the whole application, not just this form.
     */
    private void butCancel_click(Object sender, Event e) {
        this.close();
        Application.exit();
    }

    /**
     * Returns the widths of every column except column 0, shifted down by one. For example, seven
     * columns give an array of six, with colWidth[0] holding column 1's width.
     */
    private int[] getListViewColumnW() {
        int[] colWidth = new int[lvPanels.getColumnCount()-1];
        for (int i = 0; i < colWidth.length; i++) {
            colWidth[i] = lvPanels.getColumn(i+1).getWidth();
        }
        return colWidth;
    }

    /**
     * Applies widths with the same shift as getListViewColumnW, leaving column 0 untouched.
     */
    private void setListViewColumnW(int[] colWidth) {
        for (int i = 1; i <= colWidth.length; i++) {
            lvPanels.getColumn(i).setWidth(colWidth[i-1]);
        }
    }

    /**
     * Widens columns so that one edited row fits, keeping all current widths as a minimum. The
     * graphics object is released before the widths are applied.
     */
    private void setListViewColumnW(String[] colValue) {
        int[] colWidth = getListViewColumnW();
        Graphics grLv = lvPanels.createGraphics();
        setMaxWidth(colWidth, colValue, grLv);
        grLv.dispose();
        setListViewColumnW(colWidth);        
    }
    
    /**
     * The flag keeps the uncheck from running the edge-thickness handler. Nothing in this form
     * enables the box again, so the option stays off for the rest of the form's life.
     */
    private void disableAllowEdgeT() {
        _checkByMethod = true;
        chBoxAllowEdgeT.setChecked(false);
        chBoxAllowEdgeT.setEnabled(false);
        _checkByMethod = false;
    }
    
    /**
     * Releases the form first, then the components container.
     */
    public void dispose() {
        super.dispose();
        components.dispose();
    }
    
    /**
     * The order matters. setLanguage sets the form text, which setControlsStartState then copies.
     * setApplicationParam comes last so that m_appParam exists before any handler it triggers
     * runs.
     */
    private void init() {
        _firstActivate = true;
        _checkByMethod = false;
        m_boards = null;
        setLanguage();
        setControlsStartState();
        setApplicationParam();
    }
    
    /**
     * Majority rule that favours checking: the result is false only when more than half of the
     * rows are checked. With 3 rows and 2 checked, 1 < 2 gives false and all are unchecked. With 2
     * rows and 1 checked, 1 < 1 is false, so all are checked. With none checked, the result is
     * true. items must be non-null, which isInItems guarantees before this is called.
     */
    private boolean getNewItemsState(ListItem[] items) {
        int countChecked = 0;
        for (int i = 0; i < items.length; i++) {
            countChecked = (items[i].getChecked()) 
            ? ++countChecked : countChecked;
        }
        if ((items.length - countChecked) < countChecked) return false;
        return true;
    }
    
    /**
     * Restores states by position, so chState must not be longer than the list's row count.
     */
    private void setListViewItemsState(ListView lv, boolean[] chState) {
        if (chState == null) return;
        for (int i = 0; i < chState.length; i++) {
            lv.getItem(i).setChecked(chState[i]);
        }        
    }
 
    /**
     * Refills the list between beginUpdate and endUpdate. Widths start at each header's text width
     * plus 12, so no column ends narrower than its header, and setMaxWidth then widens them for
     * each row. Column 0 gets a running number starting at 1, the strings go into the sub-items,
     * and each new row is checked. A null or empty listStr leaves an empty list with header-based
     * widths.
     */
    private void fillListView(String[][] listStr) {
        int columnCount = lvPanels.getColumnCount() - 1;
        int[] listWidth = new int[columnCount];
        lvPanels.beginUpdate();
        lvPanels.removeAllItems();
        final int add = 12;
        Graphics grLv = lvPanels.createGraphics();
        // Count new width for listView
        for (int i = 0; i < columnCount; i++) {
            listWidth[i] = grLv.getTextSize(lvPanels.getColumn(i+1).getText()).x + add;
        }
        // Fill listView
        if(listStr != null && listStr.length > 0 ) {
            int itemNumber = 1;
            for (int i = 0; i < listStr.length; i++) { 
                setMaxWidth(listWidth, listStr[i], grLv);  
                ListItem item0 = new ListItem(itemNumber + "");
                itemNumber++;    
                item0.setSubItems(listStr[i]);
                lvPanels.addItem(item0);
                // The row is checked only after addItem, once it belongs to the list.
                item0.setChecked(true);
            }            
        }
        grLv.dispose();
        setListViewColumnW(listWidth);
        lvPanels.endUpdate();        
    }

    /**
     * Returns null for an empty list, otherwise the check state of each row by position.
     */
    private boolean[] getListViewItemsState(ListView lv) {
        if (lv.getItemCount() == 0) return null;
        boolean[] chState = new boolean[lv.getItemCount()];
        for (int i = 0; i < chState.length; i++) {
            chState[i] = lv.getItem(i).getChecked();            
        }
        return chState;
    }
    
    /**
     * Proposes the current model name as the file name and clears the default extension. Any
     * dialog result other than 1 returns null. The text reported by File.getExtension is cut from
     * the end of the chosen name and a backslash is appended, and the result is passed to
     * fex.export.
     */
    private String getExportPath() {
        saveFileDialog.setFileName(
            bCAD.getModelName(FurnitureObject.ctxt, false));
        saveFileDialog.setDefaultExt(null);
        int dResult = saveFileDialog.showDialog();
        if (dResult != 1) return null;
        String sPath = saveFileDialog.getFileName();
        String sExt = File.getExtension(sPath);
        if (sExt != null) {
            sPath = sPath.substring(0, sPath.length()-sExt.length());
        }
        sPath = sPath + "\\";
        return sPath;        
    }
    
}
