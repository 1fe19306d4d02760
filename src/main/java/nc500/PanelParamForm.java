/*
 * Implements a modal panel-parameter dialog that edits one ExportBoard's base board parameters:
 * whether a blank is used, its sizes and the board shift, the rotation angle and texture-relative
 * rotation, and which contour sides are not sent. The caller builds the form and must call
 * setParams before showing it, because every handler reads m_board and m_bParam. Handlers write
 * straight into m_bParam as controls change, call m_board.rotate after angle or texture changes,
 * and redraw a preview through m_board.drawUI. Two flags, _setInt and _rotateInt, suppress redraws
 * and rotations while setBoardParams fills the controls programmatically.
 */
package nc500;

import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ComboBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Image;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.ImageListStreamer;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.util.Value;

import fo.FurUtil;

public class PanelParamForm
    extends Form {

  /**
   * Board being edited; null until setParams, and all handlers depend on it.
   */
  private ExportBoard m_board;
  /**
   * Base parameters taken from m_board in setBoardParams; handlers modify this object directly as
   * each control changes, not only on OK.
   */
  private ParamBoard m_bParam;
  /**
   * Common parameters from m_board; they decide which controls are enabled and which blank corner
   * picture is shown.
   */
  private ParamCommon m_cParam;

  /**
   * While true, the angle and texture handlers return at once, so programmatic setting of both
   * controls triggers no per-control rotation.
   */
  private boolean _rotateInt; // признак установки параметров поворота заготовки
  /**
   * While true, handlers skip drawPreview so that setBoardParams can draw the preview once at its
   * end.
   */
  private boolean _setInt; // признак установки всех параметров заготовки

  Container components = new Container();
  GroupBox grBoxBlank = new GroupBox();
  CheckBox chBoxUseBlank = new CheckBox();
  GroupBox grBoxPreview = new GroupBox();
  GroupBox grBoxRotate = new GroupBox();
  Label lblAngle = new Label();
  ComboBox cboAngle = new ComboBox();
  Label lblDegree = new Label();
  CheckBox chBoxTexture = new CheckBox();
  PictureBox picBoxBlank = new PictureBox();
  Edit edtBlankB = new Edit();
  Edit edtDeltaY = new Edit();
  Edit edtBlankA = new Edit();
  GroupBox grBoxEdge = new GroupBox();
  CheckBox chBoxNoEdge = new CheckBox();
  private PictureBox picBoxEdge = new PictureBox();
  CheckBox chBoxNoTop = new CheckBox();
  CheckBox chBoxNoLeft = new CheckBox();
  CheckBox chBoxNoRight = new CheckBox();
  CheckBox chBoxNoBottom = new CheckBox();
  Edit edtDeltaX = new Edit();
  Label lblBlankA = new Label();
  Label lblBlankB = new Label();
  Label lblDeltaX = new Label();
  Label lblDeltaY = new Label();
  Button butOK = new Button();
  Button butCancel = new Button();
  /**
   * Holds four blank pictures indexed 0..3, chosen by the common base corner in
   * setBoardBlankImage.
   */
  ImageList imageList = new ImageList();
  /**
   * Preview surface; its 384x384 size from initForm becomes the bitmap size passed to drawUI.
   */
  PictureBox picBoxPreview = new PictureBox();

  //Construct form
  public PanelParamForm() {
    // initForm must run first: init makes the picBoxEdge image transparent and overwrites
    // captions, both of which exist only after initForm.
    initForm();
    init();
  }

  // Рисование контуров заготовки и панели
  private void drawPreview() {
    // The bitmap is created only on the first call and reused afterwards, so each call redraws the
    // whole image through drawUI into the same object before reassigning it.
    int w = picBoxPreview.getWidth();
    int h = picBoxPreview.getHeight();
    Image bmp = picBoxPreview.getImage();
    if (bmp == null)
      bmp = new Bitmap(w, h);
    // The cast assumes the picture box image is a Bitmap, which holds because only this method
    // assigns it.
    Graphics g = ( (Bitmap) bmp).getGraphics();
    m_board.drawUI(w, h, g);
    g.dispose();
    picBoxPreview.setImage(bmp);
  }

  // Установка интерфейса в соответствии с параметрами общими для всех плат
  private void setBoardBlankImage() {
    // Установка для рисунка заготовки
    int index = -1;
    // Base corners 1..4 map to image indices 0..3; for example corner 3 shows image 2. Any other
    // value throws Error rather than leaving the picture stale.
    switch (m_cParam.getBaseCorner()) {
      case BaseCorner.CORNER_LEFT_BOTTOM: {
        index = 0;
        break;
      }
      case BaseCorner.CORNER_LEFT_TOP: {
        index = 1;
        break;
      }
      case BaseCorner.CORNER_RIGHT_BOTTOM: {
        index = 2;
        break;
      }
      case BaseCorner.CORNER_RIGHT_TOP: {
        index = 3;
        break;
      }
      default:
        throw new Error("Unknown board base corner");
    }
    picBoxBlank.setImage(imageList.getImage(index));
  }

  // Установка для edtBlankA и edtBlankВ размеров заготовки, а для edtDeltaX и
  // edtDeltaY сдвига платы
  private void setBlankSizeParam() {
    // Sizes are re-read from m_bParam rather than kept from the edits, so after rotate the edits
    // show the parameter values as they stand, to DOUBLE_PREC decimals.
    Nc500Utils.setDoubleToEdit(edtBlankA, m_bParam.getBlankSizeA(),
                               Nc500Utils.DOUBLE_PREC);
    Nc500Utils.setDoubleToEdit(edtBlankB, m_bParam.getBlankSizeB(),
                               Nc500Utils.DOUBLE_PREC);
    Nc500Utils.setDoubleToEdit(edtDeltaX, m_bParam.getBoardDeltaX(),
                               Nc500Utils.DOUBLE_PREC);
    Nc500Utils.setDoubleToEdit(edtDeltaY, m_bParam.getBoardDeltaY(),
                               Nc500Utils.DOUBLE_PREC);
  }

  // Установка угла поворота на форме
  private void setAngleParam() {
    int idx = -1;
    // Angle index 1..4 maps to combo positions 0..3, whose items are "0", "90", "180", "270"; for
    // example index 2 selects "90". Values outside 1..4 throw Error.
    switch (m_bParam.getAngleIndex()) {
      case RotateAngleIndex.ROTATE_0_ANGLE: {
        idx = 0;
        break;
      }
      case RotateAngleIndex.ROTATE_90_ANGLE: {
        idx = 1;
        break;
      }
      case RotateAngleIndex.ROTATE_180_ANGLE: {
        idx = 2;
        break;
      }
      case RotateAngleIndex.ROTATE_270_ANGLE: {
        idx = 3;
        break;
      }
      default:
        throw new Error("Unknown rotate angle index");
    }
    cboAngle.setSelectedIndex(idx);
  }

  // Получение угла поворота с формы
  private void getAngleParam() {
    int idx = -1;
    // Inverse of setAngleParam: combo position 3 ("270") stores angle index 4. No selection (-1)
    // falls into default and throws Error.
    switch (cboAngle.getSelectedIndex()) {
      case 0: {
        idx = RotateAngleIndex.ROTATE_0_ANGLE;
        break;
      }
      case 1: {
        idx = RotateAngleIndex.ROTATE_90_ANGLE;
        break;
      }
      case 2: {
        idx = RotateAngleIndex.ROTATE_180_ANGLE;
        break;
      }
      case 3: {
        idx = RotateAngleIndex.ROTATE_270_ANGLE;
        break;
      }
      default:
        throw new Error("Unknown rotate angle selected index");
    }
    m_bParam.setAngleIndex(idx);
  }

  // Установка параметров для платы на форме
  private void setBoardParams() {
    // Заполняем компоненты
    m_bParam = m_board.getBaseBoardParam();
    // Set before any control changes so that the handlers fired by setChecked below do not redraw
    // the preview repeatedly.
    _setInt = true;
    // Установка для свойства "Не передавать" контура заготовки
    // Нельзя устанавливать, когда установлен управляющий параметр экспорта
    // внешнего контура и при этом тип определения контура равен 2
    boolean enb = m_cParam.getExportExternalContour() ?
            (m_cParam.getExportContourType() != ExternalContourType.CONTOUR_FIG_EDGE) :
            true;
    // Disabled only when external contour export is on with contour type 2; for example export on
    // with type 1 leaves it enabled.
    chBoxNoEdge.setEnabled(enb);
    // The side boxes show the inverse of the send flags: checked means the side is not sent.
    chBoxNoEdge.setChecked(m_bParam.getUseEdgeSend());
    // Установка для свойства "Не передавать"(отдельные стороны) контура заготовки
    chBoxNoLeft.setChecked(!m_bParam.getSendEdgeLeft());
    chBoxNoRight.setChecked(!m_bParam.getSendEdgeRight());
    chBoxNoTop.setChecked(!m_bParam.getSendEdgeTop());
    chBoxNoBottom.setChecked(!m_bParam.getSendEdgeBottom());
    // Управление доступностью индивидуальных сторон
    chBoxNoEdge_checkedChanged(chBoxNoEdge, Event.EMPTY);
    // Установка относительно текстуры
    _rotateInt = true;
    // Angle and texture are set under _rotateInt so neither handler rotates; a single rotate
    // follows instead of one per control.
    setAngleParam();
    chBoxTexture.setChecked(m_bParam.getRelativeTexture());
    _rotateInt = false;
    // Вызываем алгоритм поворота
    m_board.rotate();

    // Установка параметров для определения размеров заготовки
    setBlankSizeParam();

    // Установка дополнительных параметров для расчета заготовки
    // Нельзя устанавливать, когда:
    // 1. Установлен управляющий параметр Edge Holes
    // 2. Установлен управляющий параметр экспорта внешнего контура и при этом тип
    // определения контура равен 2
    enb = !m_cParam.getExportEdgeHole() &&
        ( (!m_cParam.getExportExternalContour()) ||
         (m_cParam.getExportContourType() != ExternalContourType.CONTOUR_FIG_EDGE));
    chBoxUseBlank.setEnabled(enb);
    chBoxUseBlank.setChecked(m_bParam.getUseBlank());
    // Управление доступностью соответствующих элементов
    chBoxUseBlank_checkedChanged(chBoxNoEdge, Event.EMPTY);

    // Рисуем предварительный просмотр
    drawPreview();

    // Cleared last so that later user changes redraw the preview again.
    _setInt = false;
  }

  // Обработчики событий
  private void chBoxUseBlank_checkedChanged(Object sender, Event e) {
    // A checked but disabled box counts as not using the blank, and that combined value is what
    // gets stored.
    boolean enb = (chBoxUseBlank.getChecked() && chBoxUseBlank.getEnabled());
    m_bParam.setUseBlank(enb);
    Nc500Utils.setControlEnabled(picBoxBlank, enb);
    Nc500Utils.setControlEnabled(lblBlankA, enb);
    Nc500Utils.setControlEnabled(lblBlankB, enb);
    Nc500Utils.setControlEnabled(lblDeltaX, enb);
    Nc500Utils.setControlEnabled(lblDeltaY, enb);
    Nc500Utils.setControlEnabled(edtBlankA, enb);
    Nc500Utils.setControlEnabled(edtBlankB, enb);
    Nc500Utils.setControlEnabled(edtDeltaX, enb);
    Nc500Utils.setControlEnabled(edtDeltaY, enb);
    if (!_setInt) {
      drawPreview();
    }
  }

  private void chBoxNoTop_checkedChanged(Object sender, Event e) {
    // Checked means do not send, so the stored send flag is the negation; the three handlers below
    // follow the same rule.
    m_bParam.setSendEdgeTop(!chBoxNoTop.getChecked());
  }

  private void chBoxNoLeft_checkedChanged(Object sender, Event e) {
    m_bParam.setSendEdgeLeft(!chBoxNoLeft.getChecked());
  }

  private void chBoxNoRight_checkedChanged(Object sender, Event e) {
    m_bParam.setSendEdgeRight(!chBoxNoRight.getChecked());
  }

  private void chBoxNoBottom_checkedChanged(Object sender, Event e) {
    m_bParam.setSendEdgeBottom(!chBoxNoBottom.getChecked());
  }

  private void chBoxNoEdge_checkedChanged(Object sender, Event e) {
    // The same checked && enabled rule as the blank box; this handler runs even during
    // setBoardParams because it never draws.
    boolean enb = (chBoxNoEdge.getChecked() && chBoxNoEdge.getEnabled());
    m_bParam.setUseEdgeSend(enb);
    // Управление доступностью соответствующих элементов
    Nc500Utils.setControlEnabled(chBoxNoLeft, enb);
    Nc500Utils.setControlEnabled(chBoxNoRight, enb);
    Nc500Utils.setControlEnabled(chBoxNoTop, enb);
    Nc500Utils.setControlEnabled(chBoxNoBottom, enb);
  }

  private void cboAngle_selectedIndexChanged(Object sender, Event e) {
    // Ignored during setBoardParams; otherwise the new angle is stored, the board rotated, and the
    // edits refreshed before the redraw.
    if (_rotateInt)
      return;
    getAngleParam();
    m_board.rotate();
    // Refreshes the edits after rotate so they match m_bParam.
    setBlankSizeParam();
    if (!_setInt) {
      drawPreview();
    }
  }

  private void chBoxTexture_checkedChanged(Object sender, Event e) {
    // Same sequence as the angle handler, but it stores the texture flag before rotating.
    if (_rotateInt)
      return;
    m_bParam.setRelativeTexture(chBoxTexture.getChecked());
    m_board.rotate();
    setBlankSizeParam();
    if (!_setInt) {
      drawPreview();
    }
  }

  private void butOK_click(Object sender, Event e) {
    // Dialog result 1 is bound to OK and 2 to Cancel; neither handler validates or copies
    // anything, since m_bParam already holds the edits.
    setDialogResult(1);
  }

  private void butCancel_click(Object sender, Event e) {
    setDialogResult(2);
  }

  private void edtBlank_leave(Object sender, Event e) {
    // Получаем заданное значение и выводим его образно в промежуточную переменную
    // value
    Edit edt = (Edit) sender;
    // One leave handler serves all four edits and picks the rule by comparing the sender
    // reference. Text that FurUtil.convert rejects leaves value at -1, which fails every range
    // check below and shows the error.
    String strValue = edt.getText();
    String errString = "";
    double value = -1.0;
    boolean res = false;
    if (FurUtil.convert(strValue, false)) {
      value = Value.toDouble(strValue);
    }
    // Blank sizes need at least 1 and shifts at least 0 before the setter is tried; the setter's
    // boolean result decides whether an error is shown, so its own limits also apply.
    if (edt == edtBlankA) {
      // A
      if (value >= 1) {
        value = Nc500Utils.getValidDoubleValue(value, 1.0, Double.MAX_VALUE,
                                               Nc500Utils.DOUBLE_PREC);
        res = m_bParam.setBlankSizeA(value);
      }
      if (!res) {
        // Вывод ошибки
        errString = MessagesText.STR_ENTER_HIGH_EQ + FurUtil.round(m_bParam.getBoardSizeA() +
            m_bParam.getBoardDeltaX(), 1, '.', false);
      }
    }
    else if (edt == edtBlankB) {
      // B
      if (value >= 1) {
        value = Nc500Utils.getValidDoubleValue(value, 1.0, Double.MAX_VALUE,
                                               Nc500Utils.DOUBLE_PREC);
        res = m_bParam.setBlankSizeB(value);
      }
      if (!res) {
        // Same rule for B, using board size B plus shift Y.
        errString = MessagesText.STR_ENTER_HIGH_EQ + FurUtil.round(m_bParam.getBoardSizeB() +
            m_bParam.getBoardDeltaY(), 1, '.', false);
      }
    }
    else if (edt == edtDeltaX) {
      // Sx
      if (value >= 0) {
        value = Nc500Utils.getValidDoubleValue(value, 0.0, Double.MAX_VALUE,
                                               Nc500Utils.DOUBLE_PREC);
        res = m_bParam.setBoardDeltaX(value);
      }
      if (!res) {
        // Вывод ошибки
        errString = MessagesText.STR_ENTER_HIGH_EQ +
            FurUtil.round(0.0, 1, '.', false) +
            MessagesText.STR_ENTER_LESS_EQ +
            FurUtil.round(m_bParam.getBlankSizeA() - m_bParam.getBoardSizeA(),
                          1, '.', false);
      }
    }
    else if (edt == edtDeltaY) {
      // Sy
      if (value >= 0) {
        value = Nc500Utils.getValidDoubleValue(value, 0.0, Double.MAX_VALUE,
                                               Nc500Utils.DOUBLE_PREC);
        res = m_bParam.setBoardDeltaY(value);
      }
      if (!res) {
        // Вывод ошибки
        errString = MessagesText.STR_ENTER_HIGH_EQ +
            FurUtil.round(0.0, 1, '.', false) +
            MessagesText.STR_ENTER_LESS_EQ +
            FurUtil.round(m_bParam.getBlankSizeB() - m_bParam.getBoardSizeB(),
                          1, '.', false);
      }
    }
    else {
      // Reached only if this handler is attached to some other Edit.
      throw new Error("Unknown edit control");
    }
    // On failure focus goes back to the edit with its text selected, and the method returns
    // without reformatting or redrawing. The message box uses the form caption as its title.
    if (!res) {
      setActiveControl(edt);
      edt.selectAll();
      MessageBox.show(this, errString, getText(), 48);
      return;
    }
    // Ввод удачно завершился, но приводим значение к фиксированному виду
    Nc500Utils.setDoubleToEdit(edt, value, Nc500Utils.DOUBLE_PREC);
    // Перерисовываем предварительный просмотр
    if (!_setInt) {
      drawPreview();
    }
  }

  // Dispose the form
  public void dispose() {
    // Also releases the components container created with the form.
    super.dispose();
    components.dispose();
  }

  // General initialization
  private void init() {
    // Прозрачность рисунка галочки контура
    Color c = new Color(192,192,192);
    setTransparentColor(picBoxEdge, c);
    // Сброс флагов
    _rotateInt = false;
    // Both flags start cleared, so the handlers act normally once setParams has finished.
    _setInt = false;
    // Установка языка на форме
    setLanguage();
  }

  // Установка прозрачного цвета рисунка
  private void setTransparentColor(PictureBox control, Color color) {
    // Requires the control's image to be a non-null Bitmap, which holds for picBoxEdge after
    // initForm loads it from resources.
    Bitmap bmpPic = (Bitmap) control.getImage();
    bmpPic.setTransparentColor(color);
    bmpPic.setTransparent(true);
    control.setImage(bmpPic);
  }

  // Set Language Form
  private void setLanguage() {
    // Replaces the designer captions from initForm with localized strings; the A=, B=, X= and Y=
    // labels keep their fixed text.
    setText(Nc500Str.Str(1052));
    chBoxUseBlank.setText(Nc500Str.Str(1045));
    grBoxRotate.setText(Nc500Str.Str(1044));
    butOK.setText(Nc500Str.Str(13));
    butCancel.setText(Nc500Str.Str(6));
    grBoxPreview.setText(Nc500Str.Str(1047));
    chBoxNoEdge.setText(Nc500Str.Str(1048));
    lblAngle.setText(Nc500Str.Str(1049));
    lblDegree.setText(Nc500Str.Str(1050));
    chBoxTexture.setText(Nc500Str.Str(1051));
  }

  //Component Initialization
  private void initForm() {
    // Resources such as the edge picture and the image list stream are loaded by name through this
    // manager.
    IResourceManager manager = new ResourceManager(this,
            "PanelParamForm");
    //Create event handlers.
    EventHandler eventHandler = new EventHandler(this, "butOK_click");
    //Create event handlers.
    EventHandler eventHandler1 = new EventHandler(this, "butCancel_click");
    //Create event handlers.
    EventHandler eventHandler2Blank = new EventHandler(this,
        "chBoxUseBlank_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler3 = new EventHandler(this,
                                                  "chBoxNoEdge_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler4 = new EventHandler(this,
                                                  "chBoxNoTop_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler5 = new EventHandler(this,
                                                  "chBoxNoLeft_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler6 = new EventHandler(this,
                                                  "chBoxNoRight_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler7 = new EventHandler(this,
                                                  "chBoxNoBottom_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler8 = new EventHandler(this, "edtBlank_leave");
    //Create event handlers.
    EventHandler eventHandler9 = new EventHandler(this,
                                                  "chBoxTexture_checkedChanged");
    //Create event handlers.
    EventHandler eventHandler10 = new EventHandler(this,
                                                   "cboAngle_selectedIndexChanged");
    grBoxBlank.setLocation(new Point(4, 4));
    grBoxBlank.setSize(new Point(192, 200));
    grBoxBlank.setTabIndex(2);
    grBoxBlank.setTabStop(false);
    grBoxBlank.setText("");
    chBoxUseBlank.setLocation(new Point(8, 0));
    chBoxUseBlank.setSize(new Point(76, 16));
    chBoxUseBlank.setTabIndex(0);
    chBoxUseBlank.setText("Заготовка");
    chBoxUseBlank.setChecked(true);
    // The box starts checked; setBoardParams overwrites it from m_bParam.
    chBoxUseBlank.setCheckState(1);
    chBoxUseBlank.addOnCheckedChanged(eventHandler2Blank);
    grBoxPreview.setLocation(new Point(204, 4));
    grBoxPreview.setSize(new Point(408, 408));
    grBoxPreview.setTabIndex(5);
    grBoxPreview.setTabStop(false);
    grBoxPreview.setText("Просмотр");
    grBoxRotate.setLocation(new Point(4, 208));
    grBoxRotate.setSize(new Point(192, 80));
    grBoxRotate.setTabIndex(3);
    grBoxRotate.setTabStop(false);
    grBoxRotate.setText("Поворот");
    lblAngle.setLocation(new Point(24, 27));
    lblAngle.setSize(new Point(48, 16));
    lblAngle.setTabIndex(0);
    lblAngle.setTabStop(false);
    lblAngle.setText("На угол");
    cboAngle.setLocation(new Point(72, 24));
    cboAngle.setSize(new Point(48, 21));
    cboAngle.setTabIndex(1);
    cboAngle.setText("");
    // Item order below must match the index mapping in setAngleParam and getAngleParam.
    cboAngle.setStyle(2);
    String[] cboAngleItems = new String[] {
        "0",
        "90",
        "180",
        "270"};
    cboAngle.setItems(cboAngleItems);
    cboAngle.addOnSelectedIndexChanged(eventHandler10);
    lblDegree.setLocation(new Point(128, 27));
    lblDegree.setSize(new Point(48, 16));
    lblDegree.setTabIndex(2);
    lblDegree.setTabStop(false);
    lblDegree.setText("градусов");
    chBoxTexture.setLocation(new Point(24, 56));
    chBoxTexture.setSize(new Point(144, 16));
    chBoxTexture.setTabIndex(3);
    chBoxTexture.setText("Относительно текстуры");
    chBoxTexture.addOnCheckedChanged(eventHandler9);
    picBoxBlank.setLocation(new Point(16, 20));
    picBoxBlank.setSize(new Point(166, 116));
    picBoxBlank.setTabIndex(1);
    picBoxBlank.setTabStop(false);
    picBoxBlank.setText("pictureBox1");
    edtBlankB.setLocation(new Point(40, 168));
    edtBlankB.setSize(new Point(48, 20));
    edtBlankB.setTabIndex(5);
    edtBlankB.setText("");
    // All four size and shift edits share eventHandler8, which dispatches on the sender.
    edtBlankB.addOnLeave(eventHandler8);
    edtDeltaY.setLocation(new Point(136, 168));
    edtDeltaY.setSize(new Point(48, 20));
    edtDeltaY.setTabIndex(9);
    edtDeltaY.setText("");
    edtDeltaY.addOnLeave(eventHandler8);
    edtBlankA.setLocation(new Point(40, 144));
    edtBlankA.setSize(new Point(48, 20));
    edtBlankA.setTabIndex(3);
    edtBlankA.setText("");
    edtBlankA.addOnLeave(eventHandler8);
    grBoxEdge.setLocation(new Point(4, 292));
    grBoxEdge.setSize(new Point(192, 120));
    grBoxEdge.setTabIndex(4);
    grBoxEdge.setTabStop(false);
    grBoxEdge.setText("");
    chBoxNoEdge.setLocation(new Point(8, 0));
    chBoxNoEdge.setSize(new Point(100, 16));
    chBoxNoEdge.setTabIndex(0);
    chBoxNoEdge.setText("Не передавать");
    chBoxNoEdge.setChecked(true);
    chBoxNoEdge.setCheckState(1);
    chBoxNoEdge.addOnCheckedChanged(eventHandler3);

    picBoxEdge.setLocation(new Point(46, 40));
    picBoxEdge.setSize(new Point(100, 50));
    picBoxEdge.setTabIndex(1);
    picBoxEdge.setTabStop(false);
    picBoxEdge.setText("pictureBox2");
    // This image is later made transparent by init, so it must be a Bitmap.
    picBoxEdge.setImage( (Bitmap)manager.getObject("picBoxEdge_image"));

    chBoxNoTop.setLocation(new Point(88, 22));
    chBoxNoTop.setSize(new Point(16, 16));
    chBoxNoTop.setTabIndex(5);
    chBoxNoTop.setText("");
    // Top and left start checked and right and bottom unchecked; all four are overwritten in
    // setBoardParams.
    chBoxNoTop.setChecked(true);
    chBoxNoTop.setCheckState(1);
    chBoxNoTop.addOnCheckedChanged(eventHandler4);
    chBoxNoLeft.setLocation(new Point(26, 56));
    chBoxNoLeft.setSize(new Point(16, 16));
    chBoxNoLeft.setTabIndex(2);
    chBoxNoLeft.setText("");
    chBoxNoLeft.setChecked(true);
    chBoxNoLeft.setCheckState(1);
    chBoxNoLeft.addOnCheckedChanged(eventHandler5);
    chBoxNoRight.setLocation(new Point(152, 56));
    chBoxNoRight.setSize(new Point(16, 16));
    chBoxNoRight.setTabIndex(4);
    chBoxNoRight.setText("");
    chBoxNoRight.addOnCheckedChanged(eventHandler6);
    chBoxNoBottom.setLocation(new Point(88, 94));
    chBoxNoBottom.setSize(new Point(16, 16));
    chBoxNoBottom.setTabIndex(3);
    chBoxNoBottom.setText("");
    chBoxNoBottom.addOnCheckedChanged(eventHandler7);
    edtDeltaX.setLocation(new Point(136, 144));
    edtDeltaX.setSize(new Point(48, 20));
    edtDeltaX.setTabIndex(7);
    edtDeltaX.setText("");
    edtDeltaX.addOnLeave(eventHandler8);
    lblBlankA.setLocation(new Point(16, 147));
    lblBlankA.setSize(new Point(16, 16));
    lblBlankA.setTabIndex(2);
    lblBlankA.setTabStop(false);
    lblBlankA.setText("A=");
    lblBlankB.setLocation(new Point(16, 171));
    lblBlankB.setSize(new Point(16, 16));
    lblBlankB.setTabIndex(4);
    lblBlankB.setTabStop(false);
    lblBlankB.setText("B=");
    lblDeltaX.setLocation(new Point(112, 147));
    lblDeltaX.setSize(new Point(16, 16));
    lblDeltaX.setTabIndex(6);
    lblDeltaX.setTabStop(false);
    lblDeltaX.setText("X=");
    lblDeltaY.setLocation(new Point(112, 171));
    lblDeltaY.setSize(new Point(16, 16));
    lblDeltaY.setTabIndex(8);
    lblDeltaY.setTabStop(false);
    lblDeltaY.setText("Y=");
    butOK.setLocation(new Point(24, 420));
    butOK.setSize(new Point(75, 23));
    butOK.setTabIndex(0);
    butOK.setText("OK");
    butOK.addOnClick(eventHandler);
    butCancel.setLocation(new Point(104, 420));
    butCancel.setSize(new Point(75, 23));
    butCancel.setTabIndex(1);
    butCancel.setText("Отмена");
    butCancel.addOnClick(eventHandler1);
    this.setText("Параметры панели");
    // Enter and Escape trigger butOK and butCancel, and their click handlers set the dialog
    // results 1 and 2.
    this.setAcceptButton(butOK);
    this.setAutoScaleBaseSize(new Point(5, 13));
    this.setBorderStyle(3);
    this.setCancelButton(butCancel);
    this.setClientSize(new Point(616, 449));
    this.setMaximizeBox(false);
    this.setMinimizeBox(false);
    this.setShowInTaskbar(false);
    this.setStartPosition(0);

    // Image size 166x116 matches picBoxBlank, so the corner pictures fill it.
    imageList.setImageSize(new Point(166,116));
    imageList.setImageStream((ImageListStreamer)manager.getObject("imageList_imageStream"));
    picBoxPreview.setLocation(new Point(12,16));
    picBoxPreview.setSize(new Point(384,384));
    picBoxPreview.setTabIndex(0);
    picBoxPreview.setTabStop(false);
    picBoxPreview.setText("pictureBox1");
    // Only the group boxes and buttons are direct children of the form; the other controls are
    // placed inside the group boxes below.
    this.setNewControls(new Control[] {
                        butCancel,
                        butOK,
                        grBoxEdge,
                        grBoxRotate,
                        grBoxPreview,
                        grBoxBlank});
    grBoxBlank.setNewControls(new Control[] {
                              lblDeltaY,
                              lblDeltaX,
                              lblBlankB,
                              lblBlankA,
                              edtDeltaX,
                              chBoxUseBlank,
                              edtBlankA,
                              edtDeltaY,
                              edtBlankB,
                              picBoxBlank});
    grBoxPreview.setNewControls(new Control[] {
                                picBoxPreview});
    grBoxRotate.setNewControls(new Control[] {
                               chBoxTexture,
                               lblDegree,
                               cboAngle,
                               lblAngle});
    grBoxEdge.setNewControls(new Control[] {
                             chBoxNoBottom,
                             chBoxNoRight,
                             chBoxNoLeft,
                             chBoxNoTop,
                             picBoxEdge,
                             chBoxNoEdge});
  }

  public void setParams(ExportBoard board) {
    // m_cParam must be assigned before setBoardParams, which reads it to enable controls; the
    // corner picture is set after all board parameters have been filled in.
    m_board = board;
    m_cParam = m_board.getCommonParam();
    // установка всех параметров для платы
    setBoardParams();
    // установка общих настроечных параметров
    setBoardBlankImage();
  }

}
