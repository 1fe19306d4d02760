/*
 * Fills the string table with this command's English text. Index 10 is the title and 13 is OK.
 * Indices 14–28 label the layer settings, 29 is the wait text, 30 the no-board message and 31 the
 * unavailable-command warning. bDXF_NC500 reads 10, 13, 29, 30 and 31 through Str.
 */
package unnamed;

import nc500.Str0409;

public class bDXF_NC5000409 extends bBoardDXF0409 {

  public static void init(StringTable stringTable)    {
    // The base strings go in first, so on a shared index the entries below are written after them.
    bBoardDXF0409.init(stringTable);

    stringTable.putString(13, "OK");
    stringTable.putString(10, "Export to DXF for Rover NC500");
    stringTable.putString(14, "Please type layer name.");
    stringTable.putString(15, "Conical");
    stringTable.putString(16, "Delete");
    stringTable.putString(17, "Change by");
    stringTable.putString(18, "Layers name");
    stringTable.putString(19, "Panel layer");
    stringTable.putString(20, "Side 1 holes layer");
    stringTable.putString(21, "Side 2 holes layer");
    stringTable.putString(22, "Side 3 holes layer");
    stringTable.putString(23, "Side 4 holes layer");
    stringTable.putString(24, "Side 5 holes layer");
    stringTable.putString(25, "Cuts layer");
    stringTable.putString(26, "Mills layer");
    stringTable.putString(27, "Char for point");
    stringTable.putString(28, "Base plane");
    stringTable.putString(29, "Please wait");
    stringTable.putString(30, "Project have not mebel board");
    stringTable.putString(31, "This command is not available in this bCAD version");

    // Str0409 writes its entries last, after the command's own ones.
    Str0409.init(stringTable);
  }

}
