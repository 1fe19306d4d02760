/*
 * Base of bDXF_NC5000409: puts the English texts that the command and its forms read and that
 * bDXF_NC5000409 does not put itself: 1, 2, 3 and 11 for the board-choice dialog, 6 Cancel and
 * 7 Export.
 */
package unnamed;

public class bBoardDXF0409 {

  public static void init(StringTable stringTable)    {
    stringTable.putString(1, "All boards");
    stringTable.putString(2, "Visible boards");
    stringTable.putString(3, "Selected boards");
    stringTable.putString(6, "Cancel");
    stringTable.putString(7, "Export");
    stringTable.putString(11, "Boards to take");
  }

}
