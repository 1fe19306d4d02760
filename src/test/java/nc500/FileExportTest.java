package nc500;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fo.StepCilinder;
import host.HostExample;
import unnamed.bCAD;

class FileExportTest
{
	/** The entities of a DXF file, each as "KIND layer x,y x,y ..." (a circle ends with its radius). */
	static List<String> entities(Path file) throws Exception
	{
		List<String> lines = Files.readAllLines(file);
		List<String> result = new ArrayList<String>();
		String kind = "", x = "";
		for (int i = lines.indexOf("ENTITIES") + 1; i + 1 < lines.size(); i += 2)
		{
			int code = Integer.parseInt(lines.get(i).trim());
			String value = lines.get(i + 1);
			if (code == 0)
				kind = value;
			if (code == 0 && (value.equals("CIRCLE") || value.equals("POLYLINE")))
				result.add(value);
			String last = result.isEmpty() ? "" : result.get(result.size() - 1);
			if (code == 8 && !last.contains(" "))
				last += " " + value;
			if (code == 10)
				x = value;
			if (code == 20 && !kind.equals("POLYLINE"))
				last += " " + x + "," + value;
			if (code == 40)
				last += " r" + value;
			if (!result.isEmpty())
				result.set(result.size() - 1, last);
		}
		return result;
	}

	static BaseBoard[] model(double a, double b)
	{
		long ctxt = bCAD.createContext();
		bCAD.addObject(ctxt, HostExample.board("Door", a, b, 0), true, true);
		// a hole 8 mm wide and 12 deep in the face at (100, 50), one 30 deep in the left side
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 100, 50, 18 }, new double[] { 100, 50, 6 }, 8), true, false);
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 0, 200, 9 }, new double[] { 30, 200, 9 }, 8), true, false);
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		return creator.getBoards();
	}

	static ExportBoard[] exportBoards(BaseBoard[] boards, ParamCommon pc)
	{
		ExportBoard[] result = new ExportBoard[boards.length];
		for (int i = 0; i < boards.length; i++)
		{
			result[i] = new ExportBoard(new BaseBoard(boards[i], true), pc);
			result[i].rotate();
		}
		return result;
	}

	@Test
	void boardIsWrittenWithItsContourAndHolesOnTheLayersOfTheSettings(@TempDir Path dir) throws Exception
	{
		ParamCommon pc = new ParamCommon();
		assertTrue(pc.setVerticalLayerName("DRILL"));
		ExportBoard[] boards = exportBoards(model(600, 400), pc);
		// the outer contour goes on the rotor layer only along the sides whose edge is sent
		boards[0].getBaseBoardParam().setSendEdgeLeft(true);
		FileExport export = new FileExport(boards);
		export.prepareForExport();
		assertNull(export.getIllegalExportBoards());
		export.export(dir.resolve("out") + "/");

		Path file = dir.resolve("out/001_F.dxf");
		assertEquals(List.of(file), Files.list(dir.resolve("out")).toList());
		assertEquals(List.of(
			"POLYLINE PANEL18K0 0,400 0,0 600,0 600,400 0,400",
			"CIRCLE DRILL12K0 100,50 r4",
			"POLYLINE SIDE19K0 0,204 0,196 30,196 30,204 0,204",
			"POLYLINE ROTOR18K0 0,0 0,400"), entities(file));
	}

	@Test
	void outlineIsMilledAroundTheBoardInItsOwnBlank(@TempDir Path dir) throws Exception
	{
		// a board's own blank is taken when the side holes are not exported
		ParamCommon pc = new ParamCommon();
		pc.setExportEdgeHole(false);
		ExportBoard[] boards = exportBoards(model(600, 400), pc);
		// no side is sent, but none of them lies on the border of a blank 20 larger, moved by 10/10
		ParamBoard param = boards[0].getBaseBoardParam();
		param.setUseBlank(true);
		assertTrue(param.setBlankSizeA(620) && param.setBlankSizeB(420));
		assertTrue(param.setBoardDeltaX(10) && param.setBoardDeltaY(10));
		FileExport export = new FileExport(boards);
		export.prepareForExport();
		export.export(dir + "/");

		List<String> rotor = entities(dir.resolve("001_F.dxf")).stream().filter(e -> e.contains("ROTOR")).toList();
		assertEquals(List.of("POLYLINE ROTOR18K0 610,10 10,10 10,410 610,410 610,10"), rotor);
	}

	@Test
	void backHolesStayAtTheBoardWhenNoBlankIsUsed(@TempDir Path dir) throws Exception
	{
		long ctxt = bCAD.createContext();
		bCAD.addObject(ctxt, HostExample.board("Door", 600, 400, 0), true, true);
		// a hole 8 mm wide and 12 deep in the back at (200, 100)
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 200, 100, 0 }, new double[] { 200, 100, 12 }, 8), true, false);
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		ParamCommon pc = new ParamCommon();
		ExportBoard[] boards = exportBoards(creator.getBoards(), pc);
		// the side holes are exported, so the blank and its offsets are not taken
		ParamBoard param = boards[0].getBaseBoardParam();
		assertTrue(param.setBlankSizeB(420) && param.setBoardDeltaY(10));
		FileExport export = new FileExport(boards);
		export.prepareForExport();
		export.export(dir + "/");

		// turned over, the hole lies at (400, 100) within the panel
		assertEquals(List.of("POLYLINE PANEL18K0 0,400 0,0 600,0 600,400 0,400", "CIRCLE VERTICAL12K0 400,100 r4"),
				entities(dir.resolve("001_B.dxf")));
	}

	@Test
	void boardLargerThanTheTableInBothDirectionsIsReported()
	{
		ParamCommon pc = new ParamCommon();
		pc.setUseTableSize(true);
		assertTrue(pc.setTableLength(500));
		assertTrue(pc.setTableWidth(300));
		FileExport export = new FileExport(exportBoards(model(600, 400), pc));
		export.prepareForExport();
		IllegalExportBoard[] illegal = export.getIllegalExportBoards();
		assertEquals(1, illegal.length);
		assertEquals("Door", illegal[0].getBoardName());
		assertEquals(MessagesText.STR_BAD_TABLE_SIZE, illegal[0].getReason());
	}
}
