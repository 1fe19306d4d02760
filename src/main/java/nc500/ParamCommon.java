/*
 * Holds the common processing settings: table size, base plane and corner, drill and cutter
 * choices, export flags, eight layer names, a separator character and a rotor offset. The
 * constructor fills in defaults. fromRegistry starts from those defaults, overlays whatever values
 * it reads from a registry subsection, then calls validate. toRegistry writes each setting back
 * under the same value names. Numeric and enum setters return false and keep the old value when
 * they reject a value. Layer-name setters upper-case the name, keep all eight names distinct and
 * report why a name was refused through getLayerErrorCode.
 */
package nc500;

import com.ms.wfc.app.RegistryKey;

import fo.ui.FurConst;

/**
 * Параметры Программы обработки НЦ-500
 * 
 */
public class ParamCommon {


	// Строковые  константы
	private static final String STR_TBL_SIZE = "UseTableSize";
	/**
	 * Each registry value name is written by toRegistry and read back by fromRegistry, so renaming
	 * one makes settings already stored under the old name fall back to the constructor default.
	 */
	private static final String STR_TBL_L = "TableLength";
	private static final String STR_TBL_W = "TableWidth";

	private static final String STR_B_PLANE = "BasePlane";
	private static final String STR_B_CORNER = "BaseCorner";
	
	private static final String STR_USE_MAX_D = "UseMaxDrillDiameter";
	private static final String STR_MAX_D = "MaxDrillDiameter";
	
	private static final String STR_CH_CONE = "UseChangeConeHole";
	private static final String STR_CH_CONE_T = "ChangeConeHoleType";
	
	private static final String STR_EXP_EXT_C = "ExportExternalContour";
	private static final String STR_EXT_C_TYPE = "ExternalContourType";
	private static final String STR_EXP_PLANE_H = "ExportPlaneHole";
	private static final String STR_EXP_EDGE_H = "ExportEdgeHole";
	private static final String STR_ALLOW_E_T = "AllowEdgeMaterialThickness";
	private static final String STR_ALLOW_P_T = "AllowPlaneMaterialThickness";
	
	private static final String STR_BOARD_PARAM = "SetBoardParam";
	private static final String STR_L_PANEL = "LayerPanel";
	private static final String STR_L_SIDE1 = "LayerSide1Hole";
	private static final String STR_L_SIDE2 = "LayerSide2Hole";
	private static final String STR_L_SIDE3 = "LayerSide3Hole";
	private static final String STR_L_SIDE4 = "LayerSide4Hole";
	private static final String STR_L_VERT = "LayerVerticalHole";
	private static final String STR_L_LAMA = "LayerLama";
	private static final String STR_L_ROTOR = "LayerRotor";
	private static final String STR_DOT_SIGN = "DotSignChar";
	private static final String STR_ROTOR_D = "RotorDelta";
	
	//Используем параметры размера стола или установленные габариты чертежа
	private boolean m_useTableSize;
	private int m_tableLength;		//Длина стола, мм
	private int m_tableWidth;		//Ширина стола, мм
	
	//По какой плоскости делать базирование
	private int m_basePlane;
	//Угол установки плоскости базирования
	private int m_baseCorner;
	
	// ограничить максимальный диаметр сверла 
	private boolean m_useMaxDrillDiam;
	//Максимальный диаметр сверла в мм
	private double m_maxDrillDiam;
	
	// Использовать для зенкования отверстий другую фрезу
	private boolean m_changeConeHole;
	//Которую фрезу для зенкования?
	private int m_changeHoleType;
	
	//сделать полную вырезку контура детали 
	private boolean m_expExtContour;
	//Тип фрезы для вырезки контура детали
	private int m_extContourType;
	
	// экспортировать плоскостные отверстия?
	private boolean m_expPlaneHole;
	// экспортировать торцевые отверстия?
	private boolean m_expEdgeHole;
	// переносить центровку и пробивку на край детали
	private boolean m_allowEdgeT;
	// переносить центровку и пробивку на плоскость детали
	private boolean m_allowPlaneT;
	
	//Индивидуальное задание параметров обработки для каждой панели
	private boolean m_setBoardParam;
	
	//Names of layers
	private String m_panelLayer;//Панель
	private String m_side1Layer;//Отверстия стороны 1
	private String m_side2Layer;//Отверстия стороны 2
	private String m_side3Layer;//Отверстия стороны 3
	private String m_side4Layer;//Отверстия стороны 4
	private String m_verticalLayer;//Вертикальные отверстия
	private String m_lamaLayer;//Лама
	private String m_rotorLayer;//Ротор 	
	
	//Символ разделителя образца
	private String m_dotSign;
	//Смещение для ввода ротора в размерах образца
	private int m_rotorDelta;
	
	// Код ошибки проверки имен слоев:
	//0 - ошибок нет, -1 - имя равно null, -2 - недопустимая длина имени,
	//1nm - совпадают имена слоев с номерами n и m (0 .. 7, как в списке полей);
	//после неудачной установки имени слоя - номер поля, с которым совпало имя
	private int m_errorCode = 0;

	/**
	 * @return код ошибки проверки имен слоев
	 */
	public int getLayerErrorCode() {
		return m_errorCode;
	}
	
	/**
	 * Gives the eight layers distinct upper-case names, so the duplicate check in isValidLayerName
	 * passes right after this call, and clears the error code.
	 */
	private void setDefaultLayerNames() {
		m_panelLayer = "PANEL";
		m_side1Layer = "SIDE1";
		m_side2Layer = "SIDE2";
		m_side3Layer = "SIDE3";
		m_side4Layer = "SIDE4";
		m_verticalLayer = "VERTICAL";
		m_lamaLayer = "LAMA";
		m_rotorLayer = "ROTOR";
		
		m_errorCode = 0;
	}
	//Преобразование имен слоев к верхнему регистру
	private void convertNamesToUppercase() {
		// validate calls this before isValidLayerName, so names that differ only in letter case
		// are caught as duplicates.
		m_panelLayer = m_panelLayer.toUpperCase();
		m_side1Layer = m_side1Layer.toUpperCase();
		m_side2Layer = m_side2Layer.toUpperCase();
		m_side3Layer = m_side3Layer.toUpperCase();
		m_side4Layer = m_side4Layer.toUpperCase();
		m_verticalLayer = m_verticalLayer.toUpperCase();
		m_lamaLayer = m_lamaLayer.toUpperCase();
		m_rotorLayer = m_rotorLayer.toUpperCase();
	}
	
	/**
	 * Проверки имени слоя (не null, количество символов от 1 до 15)
	 * код ошибки (m_errorCode) устанавливается в -1 или -2
	 * @param lName имя слоя
	 * @return true, если все нормально, false - если ошибка
	 */
	private boolean isValidName(String lName) {
		// On failure the error code is set here, and a rejected setter returns at once, leaving
		// its field unchanged.
		if (lName == null) {
			m_errorCode = LayerErrorCode.LAYER_NO_NAME;
			return false;
		}
		final int len = lName.length();
		// The length is checked on the name as passed in, before any caller upper-cases it.
		if (len == 0 || len > 15) {
			m_errorCode = LayerErrorCode.LAYER_SHORT_LONG_NAME;
			return false;
		}
		return true;
	}
	
	/**
	 * Проверка на корректность имен слоев
	 * @return true, если все нормально, false - если ошибка 
	 */
	private boolean isValidLayerName() {
		// The order of this array fixes the field indices 0..7 used in the 1nm error code and
		// passed by each setter to setErrorCode. Panel is 0 and rotor is 7.
		String arr[] = {
			m_panelLayer, 
			m_side1Layer, 
			m_side2Layer, 
			m_side3Layer, 
			m_side4Layer, 
			m_verticalLayer, 
			m_lamaLayer, 
			m_rotorLayer};
		
		// The validity pass runs first, so the duplicate pass below never calls equals on a null
		// element.
		for(int i = 0; i < arr.length; i++) {	//Проверка на корректнность
			if(!isValidName(arr[i])) return false;
		}
		for(int i = 0; i < arr.length; i++) {	//Проверка на повторы
			for(int j = i + 1; j < arr.length; j++) {
				if(arr[i].equals(arr[j])) {
					// With eight names both indices are single digits, so the code decodes
					// unambiguously. For example, side2 (index 2) equal to lama (index 6) gives
					// 100 + 20 + 6 = 126.
					m_errorCode = 100+ i * 10 + j;
					return false;
				}
			}
		}
		m_errorCode = 0;
		return true;
	}
	
	/**
	 * Задает имя слоя Панель
	 * @param name имя
	 */
	public boolean setPanelLayerName(String name) {
		// An invalid name is refused before the field is touched, and the error code stays -1 or
		// -2.
		if(!isValidName(name)) return false;
		
		// Stored names are upper-case, so upper-casing here makes "panel" collide with an existing
		// "PANEL" in the duplicate check.
		name = name.toUpperCase();
		String name0 = m_panelLayer;
		m_panelLayer = name;
		
		// The new name is stored first and then the whole set is checked, because the duplicate
		// test only reads the fields.
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Turns the 1nm code into the index of the other field. For example, a clash with side3
		// leaves 103, which becomes 3.
		setErrorCode(0);			
		m_panelLayer = name0;		//Восстанавливаем предыдущее
		return false;
	}

	public String getPanelLayerName() {
		return m_panelLayer;
	}

	/**
	 * Задает имя слоя отверстий стороны 1
	 * @param name
	 */
	public boolean setSide1LayerName(String name) {
		if(!isValidName(name)) return false;
		
		name = name.toUpperCase();
		String name0 = m_side1Layer;
		m_side1Layer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Same pattern as the panel setter. The argument 1 is this field's index, so a clash with
		// the panel (code 101) leaves 0.
		setErrorCode(1);			
		m_side1Layer = name0;		//Восстанавливаем предыдущее
		return false;
	}

	public String getSide1LayerName() {
		return m_side1Layer;
	}

	/**
	 * Задает имя слоя отверстий стороны 2
	 * @param name имя слоя
	 */
	public boolean setSide2LayerName(String name) {
		if(!isValidName(name)) return false;
		
		name = name.toUpperCase();
		String name0 = m_side2Layer;
		m_side2Layer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 2 matches this field's position in the isValidLayerName array.
		setErrorCode(2);			
		m_side2Layer = name0;		//Восстанавливаем предыдущее
		return false;
	}

	public String getSide2LayerName() {
		return m_side2Layer;
	}

	/**
	 * Задает имя слоя отверстий стороны 3
	 * @param name
	 */
	public boolean setSide3LayerName(String name) {
		if(!isValidName(name)) return false;
		name = name.toUpperCase();
		String name0 = m_side3Layer;
		m_side3Layer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 3 matches this field's position in the isValidLayerName array.
		setErrorCode(3);			
		m_side3Layer = name0;		//Восстанавливаем предыдущее
		return false;
	}
	
	public String getSide3LayerName() {
		return m_side3Layer;
	}

	/**
	 * Задает имя слоя отверстий стороны 4
	 * @param name
	 */
	public boolean setSide4LayerName(String name) {
		if(!isValidName(name)) return false;
		name = name.toUpperCase();
		String name0 = m_side4Layer;
		m_side4Layer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 4 matches this field's position in the isValidLayerName array.
		setErrorCode(4);			
		m_side4Layer = name0;		//Восстанавливаем предыдущее
		return false;
	}
	
	public String getSide4LayerName() {
		return m_side4Layer;
	}

	/**
	 * Задает имя слоя вертикальные отверстия
	 * @param name
	 */
	public boolean setVerticalLayerName(String name) {
		if(!isValidName(name)) return false;
		name = name.toUpperCase();
		String name0 = m_verticalLayer;
		m_verticalLayer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 5 matches this field's position in the isValidLayerName array.
		setErrorCode(5);			
		m_verticalLayer = name0;		//Восстанавливаем предыдущее
		return false;
	}
	
	public String getVerticalLayerName() {
		return m_verticalLayer;
	}
	
	/**
	 * Задает имя слоя Лама
	 * @param name имя
	 */
	public boolean setLamaLayerName(String name) {
		if(!isValidName(name)) return false;
		name = name.toUpperCase();
		String name0 = m_lamaLayer;
		m_lamaLayer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 6 matches this field's position in the isValidLayerName array.
		setErrorCode(6);			
		m_lamaLayer = name0;		//Восстанавливаем предыдущее
		return false;
	}

	public String getLamaLayerName() {
		return m_lamaLayer;
	}

	/**
	 * Задает имя слоя Ротор
	 * @param name имя
	 */
	public boolean setRotorLayerName(String name) {
		if(!isValidName(name)) return false;
		name = name.toUpperCase();
		String name0 = m_rotorLayer;
		m_rotorLayer = name;
		
		boolean b = isValidLayerName();
		if(b) return true;
		
		// Index 7, the last position. A clash with lama gives 167, which becomes 6.
		setErrorCode(7);			
		m_rotorLayer = name0;		//Восстанавливаем предыдущее
		return false;
	}

	public String getRotorLayerName() {
		return m_rotorLayer;
	}
	
	/**
	 * Оставляет в коде ошибки номер поля, конфликтующего с полем i  
	 * @param i номер поля (0..7)
	 */
	private void setErrorCode(int i) {
		// Splits the last two digits of the 1nm code and keeps whichever one is not i. For code
		// 125 and i = 5, d1 = 5 and d2 = 2, so 2 is kept. With i = 2, d1 = 5 is kept.
		int d1 = m_errorCode % 10;
		m_errorCode /= 10;
		int d2 = m_errorCode % 10;
		
		if(d1 == i) {
			m_errorCode = d2;
			return;
		}
		m_errorCode = d1;
	}
	
	/**
	 * Приводит параметры к допустимым значениям  
	 */
	public void validate() {
		//Tools
		m_tableLength = Nc500Utils.getValidIntValue(
			m_tableLength,  1, Integer.MAX_VALUE);
		m_tableWidth = Nc500Utils.getValidIntValue(
			m_tableWidth, 1, Integer.MAX_VALUE);
		m_basePlane = Nc500Utils.getValidEnumValue(
			m_basePlane, BoardPlane.PLANE_TOP,BoardPlane.class);
		m_baseCorner = Nc500Utils.getValidEnumValue(
			m_baseCorner, BaseCorner.CORNER_LEFT_BOTTOM,BaseCorner.class);
		m_maxDrillDiam = Nc500Utils.getValidDoubleValue(
			m_maxDrillDiam, 1.0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
		m_changeHoleType = Nc500Utils.getValidEnumValue(
			m_changeHoleType, ChangeHoleType.CHANGE_EXT_DIAM, ChangeHoleType.class);
		m_extContourType = Nc500Utils.getValidEnumValue(
			m_extContourType, ExternalContourType.CONTOUR_DETAIL, ExternalContourType.class);
		// The same range -99..99 that setRotorDelta accepts.
		m_rotorDelta = Nc500Utils.getValidIntValue(m_rotorDelta, -99, 99);
		
		//Names
		convertNamesToUppercase();
		// One invalid or duplicate name resets all eight layer names, not only the bad one, and
		// resets the error code to 0.
		if(!isValidLayerName()) setDefaultLayerNames();
		
		// A longer separator string, for example one read from the registry, is cut to its first
		// character and upper-cased. A one-character string is left as stored.
		if(m_dotSign.length() > 1) 
			m_dotSign = m_dotSign.substring(0, 1).toUpperCase();
	}
	public boolean 	setRotorDelta(int rDelta) {
		// The value is accepted only when the utility returns it unchanged. Otherwise the old
		// delta is kept.
		int  v = Nc500Utils.getValidIntValue(rDelta, -99, 99);
		if(v != rDelta) return false;
		m_rotorDelta = rDelta;
		return true;
	}
	public int 	getRotorDelta() {
		return m_rotorDelta ;
	}
	//////////////////////get///////////////////
	
	public boolean 	getUseTableSize() { 
		return m_useTableSize ;
	}
	public int 		getTableLength() { 
		return m_tableLength ;
	}
	public int 		getTableWidth() { 
		return m_tableWidth ;
	}
	public int 		getBasePlane() {
		return m_basePlane ;
	}
	public int 		getBaseCorner() {
		return m_baseCorner ;
	}
	public boolean 	getUseMaxDrillDiam() {
		return m_useMaxDrillDiam ;
	}
	public double 	getMaxDrillDiam() {
		return m_maxDrillDiam ;
	}
	public boolean 	getChangeConeHole() {
		return m_changeConeHole ;
	}
	public int 		getChangeHoleType() {
		return m_changeHoleType ;
	}
	public int getExportContourType() {
		return m_extContourType;
	}
	public boolean 	getExportExternalContour() {
		return m_expExtContour ;
	}
	public boolean 	getExportPlaneHole() {
		return m_expPlaneHole ;
	}
	public boolean 	getExportEdgeHole() {
		return m_expEdgeHole ;
	}
	public boolean 	getAllowEdgeThickness() {
		return m_allowEdgeT ;
	}
	public boolean 	getAllowPlaneThickness() {
		return m_allowPlaneT ;
	}
	
	public boolean 	getEachBoardParam() {
		return m_setBoardParam ;
	}
	public String getDotSignChar() {
		return m_dotSign ;
	}
	
	//////////////////////////////////////////////
	
	public boolean setExportContourType(int value) {
		// These enum setters pass -1 as the second argument and treat a -1 result as rejection,
		// leaving the field unchanged.
		if(Nc500Utils.getValidEnumValue(
			value, -1,ExternalContourType.class) == -1) return false;
		m_extContourType = value;
		return true;
	}

	public boolean setMaxDrillDiam(double value) {
		// The stored value is the utility's result, not the argument. Input within 0.06 of that
		// result is accepted and may be stored slightly altered.
		double d = Nc500Utils.getValidDoubleValue(
			value, 1.0, Double.MAX_VALUE, Nc500Utils.DOUBLE_PREC);
		if(Math.abs(value - d) > 0.06) return false;
		m_maxDrillDiam = d;
		return true;
	}
	public boolean setChangeHoleType(int value) {
		if(Nc500Utils.getValidEnumValue(
			value, -1,ChangeHoleType.class) == -1) return false;
		m_changeHoleType = value;
		return true;
	}
	public boolean setBasePlane(int value) {
		if(Nc500Utils.getValidEnumValue(
			value, -1,BoardPlane.class) == -1) return false;
		m_basePlane = value;
		return true;
	}

	public boolean setBaseCorner(int value) {
		if(Nc500Utils.getValidEnumValue(
			value, -1,BaseCorner.class) == -1) return false;
		m_baseCorner = value;
		return true;
	}

	public boolean setUseTableSize(boolean value) {
		m_useTableSize = value;
		return true;
	}
	public boolean setTableLength(int value) {
		// Accepted only if the utility returns the value unchanged for the range
		// 1..Integer.MAX_VALUE. Otherwise the old length is kept.
		int  v = Nc500Utils.getValidIntValue(value, 1, Integer.MAX_VALUE);
		if(v != value) return false;
		m_tableLength = value;
		return true;
	}
	public boolean setTableWidth(int value) {
		// Same acceptance rule and range as setTableLength.
		int  v = Nc500Utils.getValidIntValue(value, 1, Integer.MAX_VALUE);
		if(v != value) return false;
		m_tableWidth = value;
		return true;
	}
	public boolean setUseMaxDrillDiam(boolean value) {
		m_useMaxDrillDiam = value;
		return true;
	}
	public boolean setChangeConeHole(boolean value) {
		m_changeConeHole =  value;
		return true;
	}
	public boolean setExportExternalContour(boolean value) {
		m_expExtContour =  value;
		return true;
	}
	public boolean setExportPlaneHole(boolean value)	{
		m_expPlaneHole =  value;
		return true;
	}
	public boolean setExportEdgeHole(boolean value)		{
		m_expEdgeHole =  value;
		return true;
	}
	public boolean setAllowEdgeThickness(boolean value)	{
		m_allowEdgeT =  value;
		return true;
	}
	public boolean setAllowPlaneThickness(boolean value) {
		m_allowPlaneT =  value;
		return true;
	}
	public boolean setEachBoardParam(boolean value) {
		m_setBoardParam = value;
		return true;
	}
	public boolean setDotSignChar(char value) {
		// Always stores a one-character upper-case string, which is the form validate cuts longer
		// strings down to.
		m_dotSign = "" + value;
		m_dotSign = m_dotSign.toUpperCase();
		return true;
	}
	
	public ParamCommon() {
		m_useTableSize = false;
		// The table comments give millimetres, so the default table is 3000 by 2000 mm.
		m_tableLength = 3000;
		m_tableWidth = 2000;
		m_basePlane = BoardPlane.PLANE_TOP;
		m_baseCorner = BaseCorner.CORNER_LEFT_BOTTOM;
		m_useMaxDrillDiam = false;
		m_maxDrillDiam = 50.0;
		m_changeConeHole = false;
		m_changeHoleType = ChangeHoleType.CHANGE_EXT_DIAM;
		m_expExtContour = true;
		m_extContourType = ExternalContourType.CONTOUR_DETAIL;
		m_expPlaneHole = true;
		m_expEdgeHole = true;
		m_allowEdgeT = false;
		m_allowPlaneT = false;
		m_setBoardParam = false;
		
		m_dotSign = "K";
		m_rotorDelta = 0;
		
		// Also resets the layer error code to 0.
		setDefaultLayerNames();
	}

		
	public boolean toRegistry(String subsec) {
		// Uses non-short-circuit &=, so every value is still written after one write fails, and
		// the result is true only if all writes succeeded.
		boolean b = true;
		RegistryKey key = FurConst.getSubMebProKey(subsec);
		b &= FurConst.setBoolean(key, STR_TBL_SIZE, m_useTableSize);
		b &= FurConst.setInt(key, STR_TBL_L, m_tableLength);
		b &= FurConst.setInt(key, STR_TBL_W, m_tableWidth);
		b &= FurConst.setInt(key, STR_B_PLANE, m_basePlane);
		b &= FurConst.setInt(key, STR_B_CORNER, m_baseCorner);
		b &= FurConst.setBoolean(key, STR_USE_MAX_D, m_useMaxDrillDiam);
		b &= FurConst.setDouble(key, STR_MAX_D, m_maxDrillDiam);
		b &= FurConst.setBoolean(key, STR_CH_CONE, m_changeConeHole);
		b &= FurConst.setInt(key, STR_CH_CONE_T, m_changeHoleType);
		b &= FurConst.setBoolean(key, STR_EXP_EXT_C, m_expExtContour);
		b &= FurConst.setInt(key, STR_EXT_C_TYPE, m_extContourType);
		b &= FurConst.setBoolean(key, STR_EXP_PLANE_H, m_expPlaneHole);
		b &= FurConst.setBoolean(key, STR_EXP_EDGE_H, m_expEdgeHole);
		b &= FurConst.setBoolean(key, STR_ALLOW_E_T, m_allowEdgeT);
		b &= FurConst.setBoolean(key, STR_ALLOW_P_T, m_allowPlaneT);
		
		b &= FurConst.setBoolean(key, STR_BOARD_PARAM, m_setBoardParam);
		b &= FurConst.setString(key, STR_L_PANEL, m_panelLayer);
		b &= FurConst.setString(key, STR_L_SIDE1, m_side1Layer);
		b &= FurConst.setString(key, STR_L_SIDE2, m_side2Layer);
		b &= FurConst.setString(key, STR_L_SIDE3, m_side3Layer);
		b &= FurConst.setString(key, STR_L_SIDE4, m_side4Layer);
		b &= FurConst.setString(key, STR_L_VERT, m_verticalLayer);
		b &= FurConst.setString(key, STR_L_LAMA, m_lamaLayer);
		b &= FurConst.setString(key, STR_L_ROTOR, m_rotorLayer);
		b &= FurConst.setString(key, STR_DOT_SIGN, m_dotSign);
		b &= FurConst.setInt(key, STR_ROTOR_D, m_rotorDelta);
		return b;
	}

	public static ParamCommon fromRegistry(String subsec) {
		ParamCommon pc = new ParamCommon();
		// Starts from a default-constructed object, and each getter gets the current field as its
		// fallback, so values missing from the registry keep the constructor default.
		RegistryKey key = FurConst.getSubMebProKey(subsec);
		pc.m_useTableSize = FurConst.getBoolean(key, 
			STR_TBL_SIZE, pc.m_useTableSize);
		pc.m_tableLength = FurConst.getInt(key, STR_TBL_L, pc.m_tableLength);
		pc.m_tableWidth = FurConst.getInt(key, STR_TBL_W, pc.m_tableWidth);
		pc.m_basePlane = FurConst.getInt(key, STR_B_PLANE, pc.m_basePlane);
		pc.m_baseCorner = FurConst.getInt(key, STR_B_CORNER, pc.m_baseCorner);
		pc.m_useMaxDrillDiam = FurConst.getBoolean(key, 
			STR_USE_MAX_D, pc.m_useMaxDrillDiam);
		pc.m_maxDrillDiam = FurConst.getDouble(key, 
			STR_MAX_D, pc.m_maxDrillDiam);
		pc.m_changeConeHole = FurConst.getBoolean(key, 
			STR_CH_CONE, pc.m_changeConeHole);
		pc.m_changeHoleType = FurConst.getInt(key, 
			STR_CH_CONE_T, pc.m_changeHoleType);
		pc.m_expExtContour = FurConst.getBoolean(key, 
			STR_EXP_EXT_C, pc.m_expExtContour);
		pc.m_extContourType = FurConst.getInt(key, 
			STR_EXT_C_TYPE, pc.m_extContourType);
		pc.m_expPlaneHole = FurConst.getBoolean(key, 
			STR_EXP_PLANE_H, pc.m_expPlaneHole);
		pc.m_expEdgeHole = FurConst.getBoolean(key, 
			STR_EXP_EDGE_H, pc.m_expEdgeHole);
		pc.m_allowEdgeT = FurConst.getBoolean(key, 
			STR_ALLOW_E_T, pc.m_allowEdgeT);
		pc.m_allowPlaneT = FurConst.getBoolean(key, 
			STR_ALLOW_P_T, pc.m_allowPlaneT);
		pc.m_setBoardParam = FurConst.getBoolean(key, 
			STR_BOARD_PARAM, pc.m_setBoardParam);
		pc.m_panelLayer = FurConst.getString(key, 
			STR_L_PANEL, pc.m_panelLayer);
		pc.m_side1Layer = FurConst.getString(key, 
			STR_L_SIDE1, pc.m_side1Layer);
		pc.m_side2Layer = FurConst.getString(key, 
			STR_L_SIDE2, pc.m_side2Layer);
		pc.m_side3Layer = FurConst.getString(key,
			STR_L_SIDE3, pc.m_side3Layer);
		pc.m_side4Layer = FurConst.getString(key, 
			STR_L_SIDE4, pc.m_side4Layer);
		pc.m_verticalLayer = FurConst.getString(key, 
			STR_L_VERT, pc.m_verticalLayer);
		pc.m_lamaLayer = FurConst.getString(key, 
			STR_L_LAMA, pc.m_lamaLayer);
		pc.m_rotorLayer = FurConst.getString(key, 
			STR_L_ROTOR, pc.m_rotorLayer);
		pc.m_dotSign = FurConst.getString(key, STR_DOT_SIGN, pc.m_dotSign);
		pc.m_rotorDelta = FurConst.getInt(key, STR_ROTOR_D, pc.m_rotorDelta);
		// Read values are not range-checked one by one. validate then brings numbers into range,
		// upper-cases the layer names or resets them all, and trims the separator.
		pc.validate();
		return pc;
	}

}
