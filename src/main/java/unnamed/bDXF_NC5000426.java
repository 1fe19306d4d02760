/*
 * Fills the string table with this command's Latvian text at the indices bDXF_NC500 reads through
 * Str. Index 10 is the title and 13 is OK. Indices 14–28 are layer-setting labels, 29 is the wait
 * text, 30 the no-board message and 31 the unavailable-command warning.
 */
package unnamed;

import nc500.Str0426;

public class bDXF_NC5000426 extends bBoardDXF0426 {

  public static void init(StringTable stringTable)    {
    // The base init writes first, so the putString calls below come after it for any index both
    // use.
    bBoardDXF0426.init(stringTable);
    
    stringTable.putString(13, "OK");
    stringTable.putString(10, "Eksports uz DXF priekš Rover NC500");
    stringTable.putString(14, "Lūdzu, ievadiet slāņa kodu.");
    stringTable.putString(15, "Koniskie");
    stringTable.putString(16, "Dzēst");
    stringTable.putString(17, "Aizvietot");
    stringTable.putString(18, "Slāņu nosaukumi");
    stringTable.putString(19, "Paneļa slānis");
    stringTable.putString(20, "Puse 1 caur.slānis");
    stringTable.putString(21, "Puse 2 caur.slānis");
    stringTable.putString(22, "Puse 3 caur.slānis");
    stringTable.putString(23, "Puse 4 caur.slānis");
    stringTable.putString(24, "Puse 5 caur.slānis");
    stringTable.putString(25, "Zāģa slānis");
    stringTable.putString(26, "Frēžu slānis");
    stringTable.putString(27, "Punkta zīme");
    stringTable.putString(28, "Bāzes virsma");
    stringTable.putString(29, "Lūdzu, uzgaidiet");
    stringTable.putString(30, "Projektā netika atrasti mēbeles paneļi");
    stringTable.putString(31, "This command is not available in this bCAD version");
    
    // Str0426 runs last, so its entries are written after everything above.
    Str0426.init(stringTable);
  }

}
