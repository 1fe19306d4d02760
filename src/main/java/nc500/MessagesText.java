/*
 * Holds user-visible messages as mutable static strings with Russian defaults. setLanguage
 * overwrites every one of them with text looked up by numeric id from Nc500Str. Code that reads a
 * field before setLanguage runs gets the default text, and a value read earlier does not change
 * afterwards. The private constructor means the class is only used through its static members.
 */
package nc500;

public class MessagesText {
   public static String STR_ENTER_DOT_SIGN =
             "Пожалуйста, введите знак для точки" ;
   public static String STR_ENTER_LAYER_NAME =
             "Пожалуйста, введите имя слоя";
   public static String STR_ENTER_ROTOR_DELTA =
             "Пожалуйста, введите целое число больше -100 и меньше 100";
   public static String STR_ENTER_VALUE =
             "Пожалуйста, введите число больше 0.0";
   public static String STR_ENTER_INT_VALUE =
             "Пожалуйста, введите целое число больше 0";
   /**
    * This string ends with a space and STR_ENTER_LESS_EQ begins with one, so the two can be joined
    * with the lower and upper bounds placed after each.
    */
   public static String STR_ENTER_HIGH_EQ =
             "Пожалуйста, введите число больше или равное ";
   public static String STR_ENTER_LESS_EQ =
             " и меньше или равное ";
   public static String STR_NO_FOR_EXPORT =
             "Нет выбранных панелей для экспорта.";
   public static String STR_EQUAL_PANEL =
             "Имя слоя совпадает с \"Слой панели\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_SIDE1 =
             "Имя слоя совпадает с \"Сторона 1 отв. слой\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_SIDE2 =
             "Имя слоя совпадает с \"Сторона 2 отв. слой\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_SIDE3 =
             "Имя слоя совпадает с \"Сторона 3 отв. слой\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_SIDE4 =
             "Имя слоя совпадает с \"Сторона 4 отв. слой\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_VERT =
             "Имя слоя совпадает с \"Сторона 5 отв. слой\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_LAMA =
             "Имя слоя совпадает с \"Слой пилы\", пожалуйста, введите другое имя";
   public static String STR_EQUAL_ROTOR =
             "Имя слоя совпадает с \"Фрез слой\", пожалуйста, введите другое имя";
   public static String STR_CHAR_L        = "Л" ;
   public static String STR_CHAR_R        = "П" ;
   public static String STR_CHAR_B        = "Н" ;
   public static String STR_CHAR_T        = "В" ;
   public static String STR_BY_TEXTURE    = " по текстуре" ;
   /**
    * The text before the bar is the filter's description, and the pattern after it selects .dxf
    * files in a save dialog.
    */
   public static String STR_SAVE_FILTER   = "DXF файл (*.dxf)|*.dxf" ;
   public static String STR_NO_OFFSET_BOARD =
      "Получение контуров панелей с учётом толщины кромки в этом проекте невозможно." ;
   public static String STR_BAD_OFFSET =
      "Контур панели не может быть подвергнут оффсету." ;
   public static String STR_BAD_TABLE_SIZE =
      "Панель не помещается на рабочем столе станка." ;

   private MessagesText() {}
   
   /**
    * The method assigns all 25 fields each time it is called. Ids run from 1001 to 1024, except
    * the save filter, which uses id 9.
    */
   public static void setLanguage(){
      STR_ENTER_DOT_SIGN   = Nc500Str.Str( 1001 ) ;
      STR_ENTER_LAYER_NAME = Nc500Str.Str( 1002 ) ;
      STR_ENTER_ROTOR_DELTA = Nc500Str.Str( 1003 ) ;
      STR_ENTER_VALUE      = Nc500Str.Str( 1004 ) ;
      STR_ENTER_INT_VALUE  = Nc500Str.Str( 1005 ) ;
      STR_ENTER_HIGH_EQ    = Nc500Str.Str( 1006 ) ;
      STR_ENTER_LESS_EQ    = Nc500Str.Str( 1007 ) ;
      STR_NO_FOR_EXPORT    = Nc500Str.Str( 1008 ) ;
      STR_EQUAL_PANEL      = Nc500Str.Str( 1009 ) ;
      STR_EQUAL_SIDE1      = Nc500Str.Str( 1010 ) ;
      STR_EQUAL_SIDE2      = Nc500Str.Str( 1011 ) ;
      STR_EQUAL_SIDE3      = Nc500Str.Str( 1012 ) ;
      STR_EQUAL_SIDE4      = Nc500Str.Str( 1013 ) ;
      STR_EQUAL_VERT       = Nc500Str.Str( 1014 ) ;
      STR_EQUAL_LAMA       = Nc500Str.Str( 1015 ) ;
      STR_EQUAL_ROTOR      = Nc500Str.Str( 1016 ) ;
      STR_CHAR_L           = Nc500Str.Str( 1017 ) ;
      STR_CHAR_R           = Nc500Str.Str( 1018 ) ;
      STR_CHAR_B           = Nc500Str.Str( 1019 ) ;
      STR_CHAR_T           = Nc500Str.Str( 1020 ) ;
      STR_BY_TEXTURE       = Nc500Str.Str( 1021 ) ;
      STR_SAVE_FILTER      = Nc500Str.Str( 9 ) ;
      STR_NO_OFFSET_BOARD  = Nc500Str.Str( 1022 ) ;
      STR_BAD_OFFSET       = Nc500Str.Str( 1023 ) ;
      STR_BAD_TABLE_SIZE   = Nc500Str.Str( 1024 ) ;
   }
}
