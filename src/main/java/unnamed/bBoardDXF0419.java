/*
 * Base of bDXF_NC5000419: puts the Russian texts that the command and its forms read and that
 * bDXF_NC5000419 does not put itself: 1, 2, 3 and 11 for the board-choice dialog, 6 Cancel and
 * 7 Export.
 */
package unnamed;

public class bBoardDXF0419 {

  public static void init(StringTable stringTable)    {
    stringTable.putString(1, "Все панели");
    stringTable.putString(2, "Видимые панели");
    stringTable.putString(3, "Выделенные панели");
    stringTable.putString(6, "Отмена");
    stringTable.putString(7, "Экспорт");
    stringTable.putString(11, "Какие панели взять");
  }

}
