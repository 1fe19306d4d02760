/*
 * Base of bDXF_NC5000410: puts the Italian texts that the command and its forms read and that
 * bDXF_NC5000410 does not put itself: 1, 2, 3 and 11 for the board-choice dialog, 6 Cancel and
 * 7 Export.
 */
package unnamed;

public class bBoardDXF0410 {

  public static void init(StringTable stringTable)    {
    stringTable.putString(1, "Tutti i pannelli");
    stringTable.putString(2, "Pannelli visibili");
    stringTable.putString(3, "Pannelli selezionati");
    stringTable.putString(6, "Annulla");
    stringTable.putString(7, "Esporta");
    stringTable.putString(11, "Pannelli da prendere");
  }

}
