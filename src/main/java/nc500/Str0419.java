/*
 * Fills a caller's StringTable with Russian user-interface texts for the nc500 code, each stored
 * under an integer key. The only member is the static init method, which makes one putString call
 * per text. A caller passes in a table and later reads texts back by key. The same keys appear in
 * the Latvian table class in nc500, so code can look up a message without knowing which language
 * was loaded.
 */
package nc500;

import unnamed.StringTable;

public class Str0419 extends Nc500Str {
	/**
	 * The table must be non-null, since every line calls putString on it. The method keeps no
	 * state of its own, so calling it again repeats the same putString calls with the same keys
	 * and texts.
	 */
	static public void init(final StringTable table) {
		table.putString(1001, "Пожалуйста, введите знак для точки");
		table.putString(1002, "Пожалуйста, введите имя слоя");
		table.putString(1003, "Пожалуйста, введите целое число больше -100 и меньше 100");
		table.putString(1004, "Пожалуйста, введите число больше 0.0");
		table.putString(1005, "Пожалуйста, введите целое число больше 0");
		// Keys 1006 and 1007 hold sentence pieces rather than whole messages. 1006 ends with a
		// space, and 1007 starts and ends with one, so text placed after each piece stays
		// separated by a single space.
		table.putString(1006, "Пожалуйста, введите число больше или равное ");
		table.putString(1007, " и меньше или равное ");
		table.putString(1008, "Нет выбранных панелей для экспорта.");
		table.putString(1009, "Имя слоя совпадает с \"Слой панели\", пожалуйста, введите другое имя");
		table.putString(1010, "Имя слоя совпадает с \"Сторона 1 отв. слой\", пожалуйста, введите другое имя");
		table.putString(1011, "Имя слоя совпадает с \"Сторона 2 отв. слой\", пожалуйста, введите другое имя");
		table.putString(1012, "Имя слоя совпадает с \"Сторона 3 отв. слой\", пожалуйста, введите другое имя");
		table.putString(1013, "Имя слоя совпадает с \"Сторона 4 отв. слой\", пожалуйста, введите другое имя");
		table.putString(1014, "Имя слоя совпадает с \"Сторона 5 отв. слой\", пожалуйста, введите другое имя");
		table.putString(1015, "Имя слоя совпадает с \"Слой пилы\", пожалуйста, введите другое имя");
		table.putString(1016, "Имя слоя совпадает с \"Фрез слой\", пожалуйста, введите другое имя");
		// Keys 1017 to 1020 hold one-letter Russian labels, short enough for narrow cells.
		table.putString(1017, "Л");
		table.putString(1018, "П");
		table.putString(1019, "Н");
		table.putString(1020, "В");
		table.putString(1021, " по текстуре");
		// Key 9 sits outside the 1001 to 1060 run. Its text has a description, then a vertical
		// bar, then the *.dxf pattern.
		table.putString(9, "DXF файл (*.dxf)|*.dxf");

		table.putString(1022, "Получение контуров панелей с учётом толщины кромки в этом проекте невозможно.");
		table.putString(1023, "Контур панели не может быть подвергнут оффсету.");
		table.putString(1024, "Панель не помещается на рабочем столе станка.");
		table.putString(1025, "Габариты стола");
		table.putString(1026, "Длина");
		table.putString(1027, "Ширина");
		table.putString(1028, "Базовая точка");
		table.putString(1029, "Отверстия");
		table.putString(1030, "Максимальный диаметр сверления");
		table.putString(1031, "Панели");
		table.putString(1032, "Данные для экспорта");
		table.putString(1033, "Внешний контур");
		table.putString(1034, "Контур детали");
		table.putString(1035, "Контур для фигурных кромок");
		table.putString(1036, "Отверстия в плати");
		table.putString(1037, "Отверстия в торец");
		table.putString(1038, "Учитывать толщину кромок");
		table.putString(1039, "Учитывать толщину плёнки");
		table.putString(1040, "№");
		table.putString(1041, "Наименование");
		table.putString(1042, "Код");
		table.putString(1043, "Размер");
		table.putString(1044, "Поворот");
		table.putString(1045, "Заготовка");
		table.putString(1046, "Кромки");
		table.putString(1047, "Просмотр");
		table.putString(1048, "Не передавать");
		table.putString(1049, "На угол");
		table.putString(1050, "градусов");
		table.putString(1051, "Относительно текстуры");
		table.putString(1052, "Параметры панели");
		// This text packs three captions separated by vertical bars, so splitting it on the bar
		// gives three parts.
		table.putString(1053, "Имя панели|Для лицевой|Для тыльной");
		table.putString(1054, "Имена файлов для экспорта");
		table.putString(1055, "Да");
		table.putString(1056, "Нет");
		table.putString(1057, "Некорректные панели");
		table.putString(1058, "Панель");
		table.putString(1059, "Причина");
		table.putString(1060, "Эти панели немогут быть экспортированы. Продолжить без них?");
	}
}
