/*
 * Loads Latvian user-interface texts, written without diacritics, into a StringTable under the
 * same integer keys that the Russian table class in nc500 uses. The static init method is the only
 * entry point. It makes one putString call per text in rising key order, except key 9, which is
 * placed between 1021 and 1022.
 */
package nc500;

import unnamed.StringTable;

public class Str0426 extends Nc500Str {

	/**
	 * Writes straight into the table the caller supplies and returns nothing, so the caller owns
	 * the table and must pass a non-null one.
	 */
	static public void init( StringTable table) {
		table.putString( 1001, "Ludzu, noradiet punkta zimi");
		table.putString( 1002, "Ludzu, ievadiet slana nosaukumu");
		table.putString( 1003, "Ludzu, ievadiet veselu skaitli, lielaku par -100 un zemaku par 100");
		table.putString( 1004, "Ludzu, ievadiet vertibu lielaku par 0.0");
		table.putString( 1005, "Ludzu, ievadiet veselu skaitli lielaku par 0");
		// As in the Russian class, keys 1006 and 1007 are pieces that go around other text. Here
		// 1006 ends with a space, while 1007 has no leading space and only a trailing one.
		table.putString( 1006, "Ludzu, ievadiet veselu skaitli lielaku vai lidzigu ");
		table.putString( 1007, "un mazaku vai lidzigu ");
		table.putString( 1008, "Nav izveleto panelu eksportam");
		table.putString( 1009, "Slana nosaukums sakrit ar \"Panela slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1010, "Slana nosaukums sakrit ar \"Puse 1 caurum. slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1011, "Slana nosaukums sakrit ar \"Puse 2 caurum. slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1012, "Slana nosaukums sakrit ar \"Puse 3 caurum. slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1013, "Slana nosaukums sakrit ar \"Puse 4 caurum. slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1014, "Slana nosaukums sakrit ar \"Puse 5 caurum. slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1015, "Slana nosaukums sakrit ar \"Zaga slanis\", ludzu, ievadiet citu nosaukumu");
		table.putString( 1016, "Slana nosaukums sakrit ar \"Frezes slanis\", ludzu, ievadiet citu nosaukumu");
		// Keys 1017 to 1020 use labels of one to three letters here, so any layout built around
		// them must allow up to three characters.
		table.putString( 1017, "K");
		table.putString( 1018, "L");
		table.putString( 1019, "Ap");
		table.putString( 1020, "Aug");
		table.putString( 1021, " pec teksturas");
		// Keeps the same layout as the Russian key 9 text, with a description, a vertical bar and
		// the *.dxf pattern; only the description is translated.
		table.putString(    9, "DXF fails (*.dxf)|*.dxf");
		table.putString( 1022, "Saja projekta nav iespejams iegut panelu konturas, nemot vera apmales biezumu.");
		table.putString( 1023, "Panela konturu nevar nobidit.");
		table.putString( 1024, "Paneli nevar izvietot uz darba galda virsmas");
		table.putString( 1025, "Darba galda izmeri");
		table.putString( 1026, "Garums");
		table.putString( 1027, "Platums");
		table.putString( 1028, "Bazes punkts");
		table.putString( 1029, "Caurumi");
		table.putString( 1030, "Maksimalais urbsanas diametrs");
		table.putString( 1031, "Paneli");
		table.putString( 1032, "Eksporta parametri");
		table.putString( 1033, "Areja kontura");
		table.putString( 1034, "Detalas kontura");
		table.putString( 1035, "Figurapmalu kontura");
		table.putString( 1036, "Caurumi plate");
		table.putString( 1037, "Caurumi gala virsma");
		table.putString( 1038, "Ieverot apmalu biezumu");
		table.putString( 1039, "Ieverot pleves biezumu");
		table.putString( 1040, "Nr.");
		table.putString( 1041, "Nosaukums");
		table.putString( 1042, "Kods");
		table.putString( 1043, "Izmers");
		table.putString( 1044, "Pagrieziens");
		table.putString( 1045, "Sagatave");
		table.putString( 1046, "Apmales");
		table.putString( 1047, "Prieksskatijums");
		table.putString( 1048, "Nesutit");
		table.putString( 1049, "Pec lenka");
		table.putString( 1050, "gradu");
		table.putString( 1051, "Attieciba pret teksturu");
		table.putString( 1052, "Panela parametri");
		// Key 1053 holds a single caption with no vertical bar, so splitting it on the bar gives
		// one part, where the Russian text gives three.
		table.putString( 1053, "Panela nosaukums");
		table.putString( 1054, "Failu nosaukumi eksportam");
		table.putString( 1055, "Ja");
		table.putString( 1056, "Ne");
		table.putString( 1057, "Nekotrektie paneli");
		table.putString( 1058, "Panelis");
		table.putString( 1059, "Iemesls");
		// This is a yes-or-no question, and keys 1055 and 1056 hold the Latvian words for yes and
		// no.
		table.putString( 1060, "Sie paneli nevar tikt eksporteti. Turpinat bez tiem?");
	}
}
