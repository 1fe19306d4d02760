/*
 * Holds the settings of one board: its size, an optional blank with x and y offsets, a rotation
 * index, a texture flag, per-edge flags, and face and back file names. Blank sizes and offsets are
 * rounded to one decimal and accepted only while blank >= board + offset holds on each axis, so
 * the order of setter calls matters. getParamStrings turns the settings into four report strings,
 * swapping the reported sizes by texture angle and rotation.
 */
package nc500;

import fo.FurUtil;
import fo.FurnitureObject;

public class ParamBoard {
public ParamBoard(ParamBoard board) {
	// A null source throws RuntimeException, whereas copyFrom alone just returns false.
	if (!copyFrom(board)) throw new RuntimeException(); 
}
public boolean copyFrom(ParamBoard board) {
	if (board == null) return false;
	m_boardSizeA  	= board.m_boardSizeA;		
	m_boardSizeB  	= board.m_boardSizeB;		
	m_useBlank    	= board.m_useBlank;     
	m_blankSizeA  	= board.m_blankSizeA;   
	m_blankSizeB  	= board.m_blankSizeB;   
	m_deltaX      	= board.m_deltaX;       
	m_deltaY      	= board.m_deltaY;       
	m_relativeTexture  	= board.m_relativeTexture;
	m_angleIdx     	= board.m_angleIdx;  
	m_useEdgeSend 	= board.m_useEdgeSend;
	m_sendEdgeBottom   	= board.m_sendEdgeBottom;
	m_sendEdgeTop     	= board.m_sendEdgeTop;   
	m_sendEdgeLeft   	= board.m_sendEdgeLeft;
	m_sendEdgeRight   	= board.m_sendEdgeRight;
	m_fileNameF 		= board.m_fileNameF;
	m_fileNameB		    = board.m_fileNameB;
	_textureAngle		= board._textureAngle;
	return true;
}
private double m_boardSizeA;
private double m_boardSizeB;
private boolean m_useBlank;      // -использовать заготовка
private double m_blankSizeA;
private double m_blankSizeB;
private double m_deltaX;
private double m_deltaY;
private boolean m_relativeTexture; 	// по текстуре или нет
private int m_angleIdx;		// 1 - 0, 2 - 90, 3 - 180, 4 - 270
private boolean m_useEdgeSend;
private boolean m_sendEdgeBottom;
private boolean m_sendEdgeTop;
private boolean m_sendEdgeLeft;
private boolean m_sendEdgeRight;
private String m_fileNameF;
private String m_fileNameB;
/**
 * Starts with the blank equal to the board, zero offsets, index 1, and edge sending on with all
 * four edges off. textureAngle may be NaN, which the report size getters handle.
 */
public ParamBoard(double bA,double bB,double textureAngle) {
	_textureAngle = textureAngle;
	m_boardSizeA  = bA;
	m_boardSizeB  = bB;   
	m_useBlank    = false;     		
	m_blankSizeA  = m_boardSizeA;  
	m_blankSizeB  = m_boardSizeB;  	
	m_deltaX      = 0;              	
	m_deltaY      = 0;              	
	m_relativeTexture  = false;       	
	m_angleIdx    = RotateAngleIndex.ROTATE_0_ANGLE;  // 0градусов   	
	m_useEdgeSend = true;
	m_sendEdgeBottom   = false;      	
	m_sendEdgeTop      = false;      	
	m_sendEdgeLeft     = false;      	
	m_sendEdgeRight    = false;
	m_fileNameF   = "";  		
	m_fileNameB   = "";	  	
}

private double _textureAngle;
public boolean setUseBlank(boolean bUse) {
	m_useBlank = bUse;
	return true;
}

public boolean getUseBlank() {
	return m_useBlank;
}

public void setBoardSize(double bA,double bB) {
	m_boardSizeA  = bA;
	m_boardSizeB  = bB;
}

public double getBoardSizeA() {
	return (m_boardSizeA);
}



public double getBoardSizeB() {
	return m_boardSizeB;
}


/**
 * Allowed gap between a value and its rounded, clamped form. Rounding to one decimal moves a value
 * at most 0.05, so this only refuses values clamped up to the minimum. Example: 0.5 becomes 1, off
 * by 0.5, and is refused, while 600.04 is stored as 600.0.
 */
private static final double tolerance = 0.06;

/**
 * Checks against the current board size and offset, so raise the blank before raising the offset.
 * Example: with board 600, blank 600 and offset 0, setBoardDeltaX(5) fails since 600 < 605, but
 * succeeds after setBlankSizeA(610). A refused value leaves the field unchanged.
 */
public boolean setBlankSizeA(double bA) {
	double validA = Nc500Utils.getValidDoubleValue(bA,1,Double.MAX_VALUE,Nc500Utils.DOUBLE_PREC);
	if (Math.abs(bA-validA) > tolerance) return false;
	if(!isGoodSeries(validA, m_boardSizeA, m_deltaX)) return false;
	m_blankSizeA = validA;
	return true;


}


public double getBlankSizeA() {
	return m_blankSizeA;
}


public boolean setBlankSizeB(double bB) {
	double validB = Nc500Utils.getValidDoubleValue(bB,1,Double.MAX_VALUE,Nc500Utils.DOUBLE_PREC);
	if (Math.abs(bB-validB) > tolerance) return false;
	if(!isGoodSeries(validB, m_boardSizeB, m_deltaY)) return false;
	m_blankSizeB = validB;
	return true;
}

public double getBlankSizeB() {
	return m_blankSizeB;
}

/**
 * The check uses the stored blank size. A slightly negative value such as -0.03 is stored as 0,
 * while anything below -0.06 is refused.
 */
public boolean setBoardDeltaX(double bdX) {
	double validX = Nc500Utils.getValidDoubleValue(bdX,0,Double.MAX_VALUE,Nc500Utils.DOUBLE_PREC);
	if (Math.abs(bdX-validX) > tolerance) return false;
	if(!isGoodSeries(m_blankSizeA, m_boardSizeA, validX)) return false;
	m_deltaX = validX;
	return true;
}

public double getBoardDeltaX() {
	return m_deltaX;
}

public boolean setBoardDeltaY(double bdY) {
	double validY = Nc500Utils.getValidDoubleValue(bdY,0,Double.MAX_VALUE,Nc500Utils.DOUBLE_PREC);
	if (Math.abs(bdY-validY) > tolerance) return false;
	if(!isGoodSeries(m_blankSizeB, m_boardSizeB, validY)) return false;
	m_deltaY = validY;
	return true;
}

public double getBoardDeltaY() {
	return m_deltaY;
}

/**
 * Holds when first is at least boundary + delta; any NaN operand fails it.
 */
private boolean isGoodSeries(double first, double boundary, double delta) {
	if(!(first >= boundary + delta)) return false;
	return true;
}

public boolean setRelativeTexture(boolean bTexture) {
	if (m_relativeTexture != bTexture) {
	    m_relativeTexture = bTexture;
	}
	return true;
}

public boolean getRelativeTexture() {
	return m_relativeTexture;
}

/**
 * Validity comes from RotateAngleIndex.valid via reflection. A rejected index or a failed lookup
 * returns false and keeps the old index.
 */
public boolean setAngleIndex(int nIndex) { 
	if (Nc500Utils.getValidEnumValue(nIndex,-1,RotateAngleIndex.class) == -1) return false;
	m_angleIdx = nIndex;
	return true;
}

public int getAngleIndex() {
	return m_angleIdx;
}

public boolean setUseEdgeSend(boolean bUse) {
	m_useEdgeSend = bUse;
	return true;
}

public boolean getUseEdgeSend() { 
	return m_useEdgeSend;
}

public boolean setSendEdgeBottom(boolean bSend) {
	m_sendEdgeBottom = bSend;
	return true;
}

public boolean getSendEdgeBottom() {
	return m_sendEdgeBottom;
}


public boolean setSendEdgeLeft(boolean bSend) {
	m_sendEdgeLeft = bSend;
	return true;
}

public boolean getSendEdgeLeft() {
	return m_sendEdgeLeft;
}


public boolean setSendEdgeRight(boolean bSend) {
	m_sendEdgeRight = bSend;
	return true;
}

public boolean getSendEdgeRight() {
	return m_sendEdgeRight;
}

public boolean setSendEdgeTop(boolean bSend) {
	m_sendEdgeTop = bSend;
	return true;
}

public boolean getSendEdgeTop() {
	return m_sendEdgeTop;
}

public String getFileNameFace() {
	return m_fileNameF;
}

public void setFileNameFace(String fileName) {
	m_fileNameF = fileName;
}

public String getFileNameBack() {
	return m_fileNameB;
}

public void setFileNameBack(String fileName) {
	m_fileNameB = fileName;
}
/**
 * Fills four slots from nStart, so strList needs at least nStart+4 elements: board size, angle,
 * blank size with offsets in parentheses, and edge flags. Indexes 1 and 3 write the report sizes
 * as A x B, the others as B x A.
 */
protected void getParamStrings(String[] strList,int nStart) {  
 String str;
 if (m_angleIdx == RotateAngleIndex.ROTATE_0_ANGLE || m_angleIdx == RotateAngleIndex.ROTATE_180_ANGLE) str = FurUtil.round(getReportBoardSizeA(),1,'.',false)+'x'
  	+FurUtil.round(getReportBoardSizeB(),1,'.',false);
 else str =  FurUtil.round(getReportBoardSizeB(),1,'.',false) +'x'
 	+ FurUtil.round(getReportBoardSizeA(),1,'.',false);
	strList[nStart++] = str;  
	strList[nStart++] = getAngleString();
	strList[nStart++] = 
		  	FurUtil.round(getBlankSizeA(),1,'.',false)+'x'
	 	+ FurUtil.round(getBlankSizeB(),1,'.',false)+ " ("
	 	+ FurUtil.round(getBoardDeltaX(),1,'.',false) +'x'
	 	+ FurUtil.round(getBoardDeltaY(),1,'.',false)
	 	+')';   
	if (getUseEdgeSend()) {
		str 	= getEdgeString(getSendEdgeLeft(),MessagesText.STR_CHAR_L)	+ ", "
	 		+ getEdgeString(getSendEdgeRight(),MessagesText.STR_CHAR_R) 	+ ", ";
		str   	+= getEdgeString(getSendEdgeTop(),MessagesText.STR_CHAR_T)	+ ", "
	 		+ getEdgeString(getSendEdgeBottom(),MessagesText.STR_CHAR_B);
	    	strList[nStart++] = str;
	}
	else {
	    	// With edge sending off, every edge is reported as '+'.
	    	str  = getEdgeString(true,MessagesText.STR_CHAR_L)	+ ", "
	 		+ getEdgeString(true,MessagesText.STR_CHAR_R) 	+ ", "
	 		+ getEdgeString(true,MessagesText.STR_CHAR_T)	+ ", "
	 		+ getEdgeString(true,MessagesText.STR_CHAR_B); 
	    	strList[nStart++] = str;
	}	
	
}
/**
 * With a NaN texture angle it reports the larger side, and with relative texture the stored A.
 * Otherwise A and B swap when the texture angle is within tolerance of pi/2. Example: board 600 x
 * 400, angle pi/2, not relative gives 400 here and 600 from getReportBoardSizeB.
 */
private double getReportBoardSizeA() {
    if (Double.isNaN(_textureAngle)) return Math.max(m_boardSizeA,m_boardSizeB);
	return m_relativeTexture ? m_boardSizeA : 
		Math.abs(_textureAngle-Math.PI/2) < FurnitureObject.tolerance ? m_boardSizeB : m_boardSizeA;
}
private double getReportBoardSizeB() {
    if (Double.isNaN(_textureAngle)) return Math.min(m_boardSizeA,m_boardSizeB);
	return m_relativeTexture ? m_boardSizeB : 
		Math.abs(_textureAngle-Math.PI/2) < FurnitureObject.tolerance ? m_boardSizeA : m_boardSizeB;
}
/**
 * The edge character is followed by '+' when bPositiv is true and '-' otherwise.
 */
private String getEdgeString(boolean bPositiv,String edgeChar) {  
	return edgeChar+(bPositiv ? '+' : '-');
}
/**
 * Indexes outside 1..4 give an empty degree part, and STR_BY_TEXTURE is appended when the angle is
 * relative to the texture.
 */
private String getAngleString()
{
	String ret = "";
	if (m_angleIdx == RotateAngleIndex.ROTATE_0_ANGLE) ret = "0"; else
	if (m_angleIdx == RotateAngleIndex.ROTATE_90_ANGLE) ret = "90"; else
	if (m_angleIdx == RotateAngleIndex.ROTATE_180_ANGLE) ret = "180"; else
	if (m_angleIdx == RotateAngleIndex.ROTATE_270_ANGLE) ret = "270"; 
	if (m_relativeTexture) ret += MessagesText.STR_BY_TEXTURE;
	return ret;
}
}
