/*
 * Stand-in for the host: does the host's part and no more. It fills the string table in the
 * language given (0409, 0410, 0419 or 0426; 0409 when none), makes a CAD context holding a few
 * boards and runs the command on it, as the host does.
 */
package host;

import fo.Material;
import fo.SmpBoard;
import fo.StepCilinder;

import unnamed.bCAD;
import unnamed.bDXF_NC500;
import unnamed.bDXF_NC5000409;
import unnamed.bDXF_NC5000410;
import unnamed.bDXF_NC5000419;
import unnamed.bDXF_NC5000426;

public class HostExample
{
	public static void main(String[] args)
	{
		String language = args.length > 0 ? args[0] : "0409";
		switch (language)
		{
			case "0410":
				bDXF_NC5000410.init(bCAD.stringTable);
				break;
			case "0419":
				bDXF_NC5000419.init(bCAD.stringTable);
				break;
			case "0426":
				bDXF_NC5000426.init(bCAD.stringTable);
				break;
			default:
				bDXF_NC5000409.init(bCAD.stringTable);
		}

		long cad = bCAD.createContext();
		bCAD.getContext(cad).modelName = "kitchen.b3d";
		// two equal doors with a hole each, and a shelf
		for (double x : new double[] {0, 1000})
		{
			bCAD.addObject(cad, board("Door", 600, 400, x), true, false);
			bCAD.addObject(cad, new StepCilinder(new double[] {x + 100, 50, 18}, new double[] {x + 100, 50, 6}, 8), true, false);
		}
		bCAD.addObject(cad, board("Shelf", 800, 300, 2000), true, true);

		new bDXF_NC500().bcadmain(cad);
	}

	/** A board a by b, 18 thick, of chip board, named and coded by the name, moved x along the x axis. */
	public static SmpBoard board(String name, double a, double b, double x)
	{
		SmpBoard board = new SmpBoard(a, b, 18);
		board.setName(name);
		board.setCode(name.substring(0, 1));
		board.materialCore = new Material("chip", 18);
		for (int i = 0; i < 12; i += 3)
			board.basePoints[i] += x;
		return board;
	}
}
