/*
 * Fills the string table with this command's Russian text at fixed indices. Index 10 is the title
 * and 13 is OK. Indices 14–28 name the layer settings, 29 is the wait text shown by the progress
 * window, 30 the no-board message and 31 the unavailable-command warning.
 */
package unnamed;

import nc500.Str0419;

public class bDXF_NC5000419 extends bBoardDXF0419 {

  public static void init(StringTable stringTable)    {
    // The base strings go in first, so on a shared index the entries below are written after them.
    bBoardDXF0419.init(stringTable);

    stringTable.putString(13, "OK");
    stringTable.putString(10, "Экспорт в DXF для Rover NC500");
    stringTable.putString(14, "Пожалуйста введите имя слоя.");
    stringTable.putString(15, "Конические");
    stringTable.putString(16, "Удалить");
    stringTable.putString(17, "Заменить");
    stringTable.putString(18, "Имена слоёв");
    stringTable.putString(19, "Слой панели");
    stringTable.putString(20, "Сторона 1 отв.слой");
    stringTable.putString(21, "Сторона 2 отв.слой");
    stringTable.putString(22, "Сторона 3 отв.слой");
    stringTable.putString(23, "Сторона 4 отв.слой");
    stringTable.putString(24, "Сторона 5 отв.слой");
    stringTable.putString(25, "Слой пилы");
    stringTable.putString(26, "Фрез. слой");
    stringTable.putString(27, "Знак для точки");
    stringTable.putString(28, "Базовая плоскость");
    stringTable.putString(29, "Пожалуйста подождите");
    stringTable.putString(30, "В проекте не найдены мебельные панели.");
    stringTable.putString(31, "Эта команда недоступна в этой версии bCAD");

    // Str0419 adds its entries after the command's own ones.
    Str0419.init(stringTable);
  }

}
