/*
 * Base of bDXF_NC5000426: puts the Latvian texts that the command and its forms read and that
 * bDXF_NC5000426 does not put itself: 1, 2, 3 and 11 for the board-choice dialog, 6 Cancel and
 * 7 Export.
 */
package unnamed;

public class bBoardDXF0426 {

  public static void init(StringTable stringTable)    {
    stringTable.putString(1, "Visi paneli");
    stringTable.putString(2, "Redzamie paneli");
    stringTable.putString(3, "Iezimetie paneli");
    stringTable.putString(6, "Atcelt");
    stringTable.putString(7, "Eksportet");
    stringTable.putString(11, "Kurus panelus nemt");
  }

}
