package nc500;

import unnamed.StringTable;

/**
* string table 0410
*/
public class Str0410 extends Nc500Str
{
	/**
	* Initialize the string table
	*/
	public static void init(StringTable array)
	{
		/**
		*  1001: Specificare simbolo per punto
		*/
	    array.putString(1001, "Specificare simbolo per punto");

		/**
		*  1002: Inserire il nome dello strato.
		*/
	    array.putString( 1002, "Inserire il nome dello strato.");

		/**
		*  1003: Inserire un valore intero maggiore di di -100 e minore di 100
		*/
	    array.putString( 1003, "Inserire un valore intero maggiore di di -100 e minore di 100");

		/**
		*  1004: Inserire un valore maggiore di 0.0
		*/
	    array.putString( 1004, "Inserire un valore maggiore di 0.0");

		/**
		*  1005: Inserire un valore intero maggiore di 0
		*/
	    array.putString( 1005, "Inserire un valore intero maggiore di 0");

		/**
		*  1006: Inserire un valore intero maggiore o uguale di 
		*/
	    array.putString( 1006, "Inserire un valore intero maggiore o uguale di ");

		/**
		*  1007:  e minore o uguale di 
		*/
	    array.putString( 1007, " e minore o uguale di ");

		/**
		*  1008: Non ci sono pannelli selezionati per l’esportazione.
		*/
	    array.putString( 1008, "Non ci sono pannelli selezionati per l\u2019esportazione.");

		/**
		*  1009: Il nome dello strato coincide con "Layer pannello", inserire un altro nome
		*/
	    array.putString( 1009, "Il nome dello strato coincide con \"Layer pannello\", inserire un altro nome");

		/**
		*  1010: Il nome dello strato coincide con "Fori layer lato 1", inserire un altro nome
		*/
	    array.putString( 1010, "Il nome dello strato coincide con \"Fori layer lato 1\", inserire un altro nome");

		/**
		*  1011: Il nome dello strato coincide con "Fori layer lato 2", inserire un altro nome
		*/
	    array.putString( 1011, "Il nome dello strato coincide con \"Fori layer lato 2\", inserire un altro nome");

		/**
		*  1012: Il nome dello strato coincide con "Fori layer lato 3", inserire un altro nome
		*/
	    array.putString( 1012, "Il nome dello strato coincide con \"Fori layer lato 3\", inserire un altro nome");

		/**
		*  1013: Il nome dello strato coincide con "Fori layer lato 4", inserire un altro nome
		*/
	    array.putString( 1013, "Il nome dello strato coincide con \"Fori layer lato 4\", inserire un altro nome");

		/**
		*  1014: Il nome dello strato coincide con "Fori layer lato 5", inserire un altro nome
		*/
	    array.putString( 1014, "Il nome dello strato coincide con \"Fori layer lato 5\", inserire un altro nome");

		/**
		*  1015: Il nome dello strato coincide con "Layer taglio ", inserire un altro nome
		*/
	    array.putString( 1015, "Il nome dello strato coincide con \"Layer taglio \", inserire un altro nome");

		/**
		*  1016: Il nome dello strato coincide con "Layer macina", inserire un altro nome
		*/
	    array.putString( 1016, "Il nome dello strato coincide con \"Layer macina\", inserire un altro nome");

		/**
		*  1017: L
		*/
	    array.putString( 1017, "L");

		/**
		*  1018: R
		*/
	    array.putString( 1018, "R");

		/**
		*  1019: B
		*/
	    array.putString( 1019, "B");

		/**
		*  1020: T
		*/
	    array.putString( 1020, "T");

		/**
		*  1021:  per texture
		*/
	    array.putString( 1021, " per texture");

		/**
		*  9: file DXF (*.dxf)|*.dxf
		*/
	    array.putString( 9, "file DXF (*.dxf)|*.dxf");

		/**
		*  1022: Impossibile ricevere nel progetto il contorno della tavola riguardo lo spessore dei bordi.
		*/
	    array.putString( 1022, "Impossibile ricevere nel progetto il contorno della tavola riguardo lo spessore dei bordi.");

		/**
		*  1023: Non puo essere decentrato il contorno della tavola.
		*/
	    array.putString( 1023, "Non puo essere decentrato il contorno della tavola.");

		/**
		*  1024: La tavola non puo essere posizionata nel carpenteria di lavoro del tavolo.
		*/
	    array.putString( 1024, "La tavola non puo essere posizionata nel carpenteria di lavoro del tavolo.");

		/**
		*  1025: Formato tavolo
		*/
	    array.putString( 1025, "Formato tavolo");

		/**
		*  1026: Lunghezza
		*/
	    array.putString( 1026, "Lunghezza");

		/**
		*  1027: Larghezza
		*/
	    array.putString( 1027, "Larghezza");

		/**
		*  1028: Punto base
		*/
	    array.putString( 1028, "Punto base");

		/**
		*  1029: Fori
		*/
	    array.putString( 1029, "Fori");

		/**
		*  1030: Diametro massimo foratura
		*/
	    array.putString( 1030, "Diametro massimo foratura");

		/**
		*  1031: Panneli
		*/
	    array.putString( 1031, "Panneli");

		/**
		*  1032: Esporta parametri
		*/
	    array.putString( 1032, "Esporta parametri");

		/**
		*  1033: Contorno esterno
		*/
	    array.putString( 1033, "Contorno esterno");

		/**
		*  1034: Contorno pannello
		*/
	    array.putString( 1034, "Contorno pannello");

		/**
		*  1035: Sagoma contorno bordo
		*/
	    array.putString( 1035, "Sagoma contorno bordo");

		/**
		*  1036: Buchi nel piano
		*/
	    array.putString( 1036, "Buchi nel piano");

		/**
		*  1037: Fori nel bordo
		*/
	    array.putString( 1037, "Fori nel bordo");

		/**
		*  1038: Presumere spessore bordo
		*/
	    array.putString( 1038, "Presumere spessore bordo");

		/**
		*  1039: Presumere spessore piano
		*/
	    array.putString( 1039, "Presumere spessore piano");

		/**
		*  1040: #
		*/
	    array.putString( 1040, "#");

		/**
		*  1041: Nome
		*/
	    array.putString( 1041, "Nome");

		/**
		*  1042: Codice
		*/
	    array.putString( 1042, "Codice");

		/**
		*  1043: Formato
		*/
	    array.putString( 1043, "Formato");

		/**
		*  1044: Ruota
		*/
	    array.putString( 1044, "Ruota");

		/**
		*  1045: Alloggiamento
		*/
	    array.putString( 1045, "Alloggiamento");

		/**
		*  1046: Bordi
		*/
	    array.putString( 1046, "Bordi");

		/**
		*  1047: Anteprima
		*/
	    array.putString( 1047, "Anteprima");

		/**
		*  1048: Non inviare
		*/
	    array.putString( 1048, "Non inviare");

		/**
		*  1049: Per angolo
		*/
	    array.putString( 1049, "Per angolo");

		/**
		*  1050: gradi
		*/
	    array.putString( 1050, "gradi");

		/**
		*  1051: In relazione alla texture
		*/
	    array.putString( 1051, "In relazione alla texture");

		/**
		*  1052: Parametri pannello
		*/
	    array.putString( 1052, "Parametri pannello");

		/**
		*  1053: Nome pannello|Per lato fronte|Per lato retro
		*/
	    array.putString( 1053, "Nome pannello|Per lato fronte|Per lato retro");

		/**
		*  1054: Nomi file per l’esportazione
		*/
	    array.putString( 1054, "Nomi file per l\u2019esportazione");

		/**
		*  1055: Si
		*/
	    array.putString( 1055, "Si");

		/**
		*  1056: No
		*/
	    array.putString( 1056, "No");

		/**
		*  1057: Pannelli non corretti
		*/
	    array.putString( 1057, "Pannelli non corretti");

		/**
		*  1058: Pannello
		*/
	    array.putString( 1058, "Pannello");

		/**
		*  1059: Causa
		*/
	    array.putString( 1059, "Causa");

		/**
		*  1060: Impossibile esportare questi pannelli. Continuare senza?
		*/
	    array.putString( 1060, "Impossibile esportare questi pannelli. Continuare senza?");

	} // end of init method
} // end of Str0410 class
