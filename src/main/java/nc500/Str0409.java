package nc500;

import unnamed.StringTable;

/**
* string table 0409
*/
public class Str0409 extends Nc500Str
{
	/**
	* Initialize the string table
	*/
	public static void init(StringTable array)
	{
		/**
		*  1001: Please, specify symbol for point
		*/
	    array.putString(1001, "Please, specify symbol for point");
	    /**
		*  1002: Please, enter the layer name
		*/
	    array.putString( 1002, "Please, enter the layer name");

		/**
		*  1003: Please, enter an integer value higher than -100 and less than 100
		*/
	    array.putString( 1003, "Please, enter an integer value higher than -100 and less than 100");

		/**
		*  1004: Please enter a value higher than 0.0
		*/
	    array.putString( 1004, "Please enter a value higher than 0.0");

		/**
		*  1005: Please, enter an integer value higher than 0
		*/
	    array.putString( 1005, "Please, enter an integer value higher than 0");

		/**
		*  1006: Please enter an integer value higher than or equal to
		*/
	    array.putString( 1006, "Please enter an integer value higher than or equal to ");

		/**
		*  1007:  and less than or equal to
		*/
	    array.putString( 1007, " and less than or equal to ");

		/**
		*  1008: There is no selected panels for export.
		*/
	    array.putString( 1008, "There is no selected panels for export.");

		/**
		*  1009: A layer name coincide with "Panel layer", please, enter another name
		*/
	    array.putString( 1009, "A layer name coincide with \"Panel layer\", please, enter another name");

		/**
		*  1010: Layer name coincide with "Side 1 holes layer", please, enter another name
		*/
	    array.putString( 1010, "Layer name coincide with \"Side 1 holes layer\", please, enter another name");

		/**
		*  1011: Layer name coincide with "Side 2 holes layer", please, enter another name
		*/
	    array.putString( 1011, "Layer name coincide with \"Side 2 holes layer\", please, enter another name");

		/**
		*  1012: Layer name coincide with "Side 3 holes layer", please, enter another name
		*/
	    array.putString( 1012, "Layer name coincide with \"Side 3 holes layer\", please, enter another name");

		/**
		*  1013: Layer name coincide with "Side 4 holes layer", please, enter another name
		*/
	    array.putString( 1013, "Layer name coincide with \"Side 4 holes layer\", please, enter another name");

		/**
		*  1014: Layer name coincide with "Side 5 holes layer", please, enter another name
		*/
	    array.putString( 1014, "Layer name coincide with \"Side 5 holes layer\", please, enter another name");

		/**
		*  1015: Layer name coincide with "Cuts layer", please, enter another name
		*/
	    array.putString( 1015, "Layer name coincide with \"Cuts layer\", please, enter another name");

		/**
		*  1016: Layer name coincide with "Mills layer", please, enter another name
		*/
	    array.putString( 1016, "Layer name coincide with \"Mills layer\", please, enter another name");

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
		*  1021:  by texture
		*/
	    array.putString( 1021, " by texture");

		/**
		*  9: DXF file (*.dxf)|*.dxf
		*/
	    array.putString( 9, "DXF file (*.dxf)|*.dxf");

		/**
		*  1022: It is impossible to receive board contours with the regard for edge thickness in this project.
		*/
	    array.putString( 1022, "It is impossible to receive board contours with the regard for edge thickness in this project.");

		/**
		*  1023: Board contour cannot be offset.
		*/
	    array.putString( 1023, "Board contour cannot be offset.");

		/**
		*  1024: Board cannot be placed on working woodwork table.
		*/
	    array.putString( 1024, "Board cannot be placed on working woodwork table.");

		/**
		*  1025: Table size
		*/
	    array.putString( 1025, "Table size");

		/**
		*  1026: Length
		*/
	    array.putString( 1026, "Length");

		/**
		*  1027: Width
		*/
	    array.putString( 1027, "Width");

		/**
		*  1028: Base point
		*/
	    array.putString( 1028, "Base point");

		/**
		*  1029: Holes
		*/
	    array.putString( 1029, "Holes");

		/**
		*  1030: Maximum drilling diameter
		*/
	    array.putString( 1030, "Maximum drilling diameter");

		/**
		*  1031: Panels
		*/
	    array.putString( 1031, "Panels");

		/**
		*  1032: Export parameters
		*/
	    array.putString( 1032, "Export parameters");

		/**
		*  1033: External contour
		*/
	    array.putString( 1033, "External contour");

		/**
		*  1034: Panel contour
		*/
	    array.putString( 1034, "Panel contour");

		/**
		*  1035: Shaped edge contour
		*/
	    array.putString( 1035, "Shaped edge contour");

		/**
		*  1036: Holes in the plane
		*/
	    array.putString( 1036, "Holes in the plane");

		/**
		*  1037: Holes in the edge
		*/
	    array.putString( 1037, "Holes in the edge");

		/**
		*  1038: Assume edge thickness
		*/
	    array.putString( 1038, "Assume edge thickness");

		/**
		*  1039: Assume plane thickness
		*/
	    array.putString( 1039, "Assume plane thickness");

		/**
		*  1040: #
		*/
	    array.putString( 1040, "#");

		/**
		*  1041: Name
		*/
	    array.putString( 1041, "Name");

		/**
		*  1042: Code
		*/
	    array.putString( 1042, "Code");

		/**
		*  1043: Size
		*/
	    array.putString( 1043, "Size");

		/**
		*  1044: Rotate
		*/
	    array.putString( 1044, "Rotate");

		/**
		*  1045: Billet
		*/
	    array.putString( 1045, "Billet");

		/**
		*  1046: Edges
		*/
	    array.putString( 1046, "Edges");

		/**
		*  1047: Preview
		*/
	    array.putString( 1047, "Preview");

		/**
		*  1048: Do not send
		*/
	    array.putString( 1048, "Do not send");

		/**
		*  1049: By angle
		*/
	    array.putString( 1049, "By angle");

		/**
		*  1050: degrees
		*/
	    array.putString( 1050, "degrees");

		/**
		*  1051: Relatively to texture
		*/
	    array.putString( 1051, "Relatively to texture");

		/**
		*  1052: Panel parameters
		*/
	    array.putString( 1052, "Panel parameters");

		/**
		*  1053: Panel name|For face side|For back side
		*/
	    array.putString( 1053, "Panel name|For face side|For back side");

		/**
		*  1054: File names for export
		*/
	    array.putString( 1054, "File names for export");

		/**
		*  1055: Yes
		*/
	    array.putString( 1055, "Yes");

		/**
		*  1056: No
		*/
	    array.putString( 1056, "No");

		/**
		*  1057: Incorrect panels
		*/
	    array.putString( 1057, "Incorrect panels");

		/**
		*  1058: Panel
		*/
	    array.putString( 1058, "Panel");

		/**
		*  1059: Reason
		*/
	    array.putString( 1059, "Reason");

		/**
		*  1060: It is impossible to export this panels. Continue without it?
		*/
	    array.putString( 1060, "It is impossible to export this panels. Continue without it?");

	} // end of init method
} // end of Str0409 class
