/*
 * Fills the string table with this command's Italian text, using the same indices as the other
 * locales. Index 10 is the title and 13 is OK. Indices 14–28 label the layer settings, 29 is the
 * wait text and 30 the no-board message. Index 31 is the warning bDXF_NC500 shows when checkLegal
 * fails.
 */
package unnamed;

import nc500.Str0410;

public class bDXF_NC5000410 extends bBoardDXF0410 {

  public static void init(StringTable stringTable)    {
    // These base strings are written before the entries below, so a shared index ends up holding
    // the later value.
    bBoardDXF0410.init(stringTable);

    stringTable.putString(13, "OK");
    stringTable.putString(10, "Esporta in DXF per Rover NC500");
    stringTable.putString(14, "Inserire il nome del layer.");
    stringTable.putString(15, "Conico");
    stringTable.putString(16, "Cancella");
    stringTable.putString(17, "Cambia in");
    stringTable.putString(18, "Nome layers");
    stringTable.putString(19, "Layer pannello");
    stringTable.putString(20, "Fori layer lato 1");
    stringTable.putString(21, "Fori layer lato 2");
    stringTable.putString(22, "Fori layer lato 3");
    stringTable.putString(23, "Fori layer lato 4");
    stringTable.putString(24, "Fori layer lato 5");
    stringTable.putString(25, "Layer tagliente");
    stringTable.putString(26, "Layer macine");
    stringTable.putString(27, "Simbolo per punto");
    stringTable.putString(28, "Piano base");
    stringTable.putString(29, "Attendere prego");
    stringTable.putString(30, "Non ci sono pannelli di mobili in questo progetto");
    stringTable.putString(31, "This command is not available in this bCAD version");

    // Str0410 runs after the command's own entries, so its writes come last.
    Str0410.init(stringTable);
  }

}
