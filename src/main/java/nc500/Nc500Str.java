/*
 * Maps integer ids to user-facing strings: Str looks up an id in bCAD.stringTable, and the
 * constants are the ids callers pass to it. The ids fall in two ranges, 1 to 30 and 1001 to 1060,
 * kept apart by START_IDX.
 */
package nc500;

import unnamed.bCAD;

public class Nc500Str
{
  /**
   * First range: ids 1 to 30, one per constant with no gaps. Each value is a key into the string
   * table, so changing a value points that constant at a different string.
   */
  public static final int ID_ALL = 1;
  public static final int ID_VIS = 2;
  public static final int ID_SEL = 3;
  public static final int ID_SAVE_HOLE = 4;
  public static final int ID_SAVE_CONT = 5;
  public static final int ID_CANCEL = 6;
  public static final int ID_EXPORT = 7;
  public static final int ID_SAVE_CAP = 8;
  public static final int ID_SAVE_FILTER = 9;
  public static final int ID_CAPTION = 10;
  public static final int ID_OBJ_TYPE = 11;
  public static final int ID_SAVE_PARAM = 12;
  public static final int ID_OK = 13;
  public static final int ID_ERR_LAYER = 14;
  public static final int ID_CONE_HOLE = 15;
  public static final int ID_DELETE_CONE = 16;
  public static final int ID_CHANGE_CONE = 17;
  public static final int ID_LAYER_NAME = 18;
  public static final int ID_PANEL_LAYER = 19;
  /**
   * ID_HOLE1_LAYER to ID_HOLE5_LAYER are consecutive, 20 to 24, so adding 0 to 4 to ID_HOLE1_LAYER
   * reaches each of them.
   */
  public static final int ID_HOLE1_LAYER = 20;
  public static final int ID_HOLE2_LAYER = 21;
  public static final int ID_HOLE3_LAYER = 22;
  public static final int ID_HOLE4_LAYER = 23;
  public static final int ID_HOLE5_LAYER = 24;
  public static final int ID_SAW_LAYER = 25;
  public static final int ID_MILL_LAYER = 26;
  public static final int ID_DOT_SIGN = 27;
  public static final int ID_BASE_PLANE = 28;
  public static final int ID_WAIT = 29;
  public static final int ID_NO_BOARD = 30;

  /**
   * Base of the second range: each id below is START_IDX plus its ordinal, so ID_ENTER_DOT_SIGN is
   * 1 + 1000 = 1001. Because the first range ends at 30, the two ranges only collide if START_IDX
   * drops to 29 or less.
   */
  private static final int START_IDX = 1000;
  public static final int  ID_ENTER_DOT_SIGN = 1 + START_IDX;
  public static final int  ID_ENTER_LAYER_NAME = 2 + START_IDX;
  public static final int  ID_ENTER_ROTOR_DELTA = 3 + START_IDX;
  public static final int  ID_ENTER_VALUE = 4 + START_IDX;
  public static final int  ID_ENTER_INT_VALUE = 5 + START_IDX;
  public static final int  ID_ENTER_HIGH_EQ = 6 + START_IDX;
  public static final int  ID_ENTER_LESS_EQ = 7 + START_IDX;
  public static final int  ID_NO_FOR_EXPORT = 8 + START_IDX;
  public static final int  ID_EQUAL_PANEL = 9 + START_IDX;
  /**
   * ID_EQUAL_SIDE1 to ID_EQUAL_SIDE4 run from 1010 to 1013.
   */
  public static final int  ID_EQUAL_SIDE1 = 10 + START_IDX;
  public static final int  ID_EQUAL_SIDE2 = 11 + START_IDX;
  public static final int  ID_EQUAL_SIDE3 = 12 + START_IDX;
  public static final int  ID_EQUAL_SIDE4 = 13 + START_IDX;
  public static final int  ID_EQUAL_VERT = 14 + START_IDX;
  public static final int  ID_EQUAL_LAMA = 15 + START_IDX;
  public static final int  ID_EQUAL_ROTOR = 16 + START_IDX;
  /**
   * ID_CHAR_L, ID_CHAR_R, ID_CHAR_B and ID_CHAR_T are 1017 to 1020.
   */
  public static final int  ID_CHAR_L = 17 + START_IDX;
  public static final int  ID_CHAR_R = 18 + START_IDX;
  public static final int  ID_CHAR_B = 19 + START_IDX;
  public static final int  ID_CHAR_T = 20 + START_IDX;
  public static final int  ID_BY_TEXTURE = 21 + START_IDX;
  public static final int  ID_NO_OFFSET_BOARD = 22 + START_IDX;
  public static final int  ID_BAD_OFFSET = 23 + START_IDX;
  public static final int  ID_BAD_TABLE_SIZE = 24 + START_IDX;
  public static final int  ID_TABLE_SIZE = 25 + START_IDX;
  public static final int  ID_TABLE_LEN = 26 + START_IDX;
  public static final int  ID_TABLE_WIDTH = 27 + START_IDX;
  public static final int  ID_BASE_POINT = 28 + START_IDX;
  public static final int  ID_HOLE = 29 + START_IDX;
  public static final int  ID_MAX_DIAM = 30 + START_IDX;
  public static final int  ID_PANELS = 31 + START_IDX;
  public static final int  ID_COM_EXP_DATA = 32 + START_IDX;
  public static final int  ID_EXT_CONT = 33 + START_IDX;
  public static final int  ID_EXT_DET_CONT = 34 + START_IDX;
  public static final int  ID_EXT_EDGE_CONT = 35 + START_IDX;
  public static final int  ID_PLANE_HOLE = 36 + START_IDX;
  public static final int  ID_EDGE_HOLE = 37 + START_IDX;
  public static final int  ID_ALLOW_EDGE_T = 38 + START_IDX;
  public static final int  ID_ALLOW_PLANE_T = 39 + START_IDX;
  /**
   * From here the ordinals continue from 40 to 60, ending with ID_BAD_PANELS_LBL at 1060.
   */
  public static final int ID_NUM = 40 + START_IDX;
  public static final int ID_DESIGNATION = 41 + START_IDX;
  public static final int ID_CODE = 42 + START_IDX;
  public static final int ID_SIZE = 43 + START_IDX;
  public static final int ID_ROTATE = 44 + START_IDX;
  public static final int ID_BILLET = 45 + START_IDX;
  public static final int ID_EDGE = 46 + START_IDX;
  public static final int ID_PREVIEW = 47 + START_IDX;
  public static final int ID_DONT_SEND = 48 + START_IDX;
  public static final int ID_BY_ANGLE = 49 + START_IDX;
  public static final int ID_DEGREES = 50 + START_IDX;
  public static final int ID_R_TEXTURE = 51 + START_IDX;
  public static final int ID_PANEL_PARAM = 52 + START_IDX;
  public static final int ID_FORMAT_STRING = 53 + START_IDX;
  public static final int ID_FILE_NAME_EXP = 54 + START_IDX;
  /**
   * ID_YES and ID_NO are 1055 and 1056.
   */
  public static final int ID_YES = 55 + START_IDX;
  public static final int ID_NO = 56 + START_IDX;
  public static final int ID_BAD_PANELS = 57 + START_IDX;
  public static final int ID_PANEL = 58 + START_IDX;
  public static final int ID_REASON = 59 + START_IDX;
  public static final int ID_BAD_PANELS_LBL = 60 + START_IDX;
  /**
   * Does no range check: any int goes straight to bCAD.stringTable.getString, including ids not
   * declared in this class.
   */
  public static String Str(int id)
  {
    return bCAD.stringTable.getString(id);
  }
}
