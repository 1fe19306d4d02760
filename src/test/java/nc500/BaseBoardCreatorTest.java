/*
 * Tests that BaseBoardCreator, given a host context filled through bCAD.addObject and a mode
 * number, merges equal boards into one with a count, orders them by name, filters by visibility,
 * keeps boards with different holes apart, gives null for an empty model and adds up thickness
 * from a material bank. The quantity helper reads the private m_count field by reflection.
 */
package nc500;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fo.Material;
import fo.SmpBoard;
import fo.StepCilinder;
import host.HostExample;
import unnamed.bCAD;

class BaseBoardCreatorTest
{
	static int quantity(BaseBoard board) throws Exception
	{
		// getDeclaredField throws NoSuchFieldException if the field is renamed, so a rename fails
		// every test that counts.
		java.lang.reflect.Field count = BaseBoard.class.getDeclaredField("m_count");
		count.setAccessible(true);
		return count.getInt(board);
	}

	@Test
	void equalBoardsAreMergedWithTheirQuantityAndSortedByName() throws Exception
	{
		long ctxt = bCAD.createContext();
		// two equal doors at different places, each with a hole 8 mm wide at (100, 50) in its face
		for (double x : new double[] { 0, 1000 })
		{
			bCAD.addObject(ctxt, HostExample.board("Door", 600, 400, x), true, true);
			// The cylinder runs from z 18 down to z 6, so the hole is 12 deep from the face and
			// lies at the same place on both doors.
			bCAD.addObject(ctxt, new StepCilinder(new double[] { x + 100, 50, 18 }, new double[] { x + 100, 50, 6 }, 8), true, false);
		}
		// The back gets false for both flags, which is what keeps it out under mode 2 below.
		bCAD.addObject(ctxt, HostExample.board("Back", 500, 400, 3000), false, false);

		// Mode 1 takes every board, whatever its flags.
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		BaseBoard[] boards = creator.getBoards();
		assertEquals(2, boards.length);
		// Back comes first although it was added last, because the result is sorted by name.
		assertEquals("Back", boards[0].getBoardName());
		assertEquals(1, quantity(boards[0]));
		assertEquals("Door", boards[1].getBoardName());
		assertEquals(2, quantity(boards[1]));

		// only the visible boards: the back is left out
		creator = new BaseBoardCreator(ctxt, 2);
		creator.create();
		assertEquals(1, creator.getBoards().length);
	}

	@Test
	void boardsWithOtherHolesStaySeparateAndAnEmptyModelGivesNone()
	{
		long ctxt = bCAD.createContext();
		bCAD.addObject(ctxt, HostExample.board("Door", 600, 400, 0), true, true);
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 100, 50, 18 }, new double[] { 100, 50, 6 }, 8), true, false);
		bCAD.addObject(ctxt, HostExample.board("Door", 600, 400, 1000), true, true);
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		// Same name and size, but only the first door has a hole, so the two are not merged.
		assertEquals(2, creator.getBoards().length);

		creator = new BaseBoardCreator(bCAD.createContext(), 1);
		creator.create();
		// An empty model gives null, not an empty array.
		assertNull(creator.getBoards());
	}

	@Test
	void bankMaterialsGiveTheBoardItsThicknessAndOthersKeepTheirOwn(@TempDir Path dir) throws Exception
	{
		Files.createDirectories(dir.resolve("material"));
		Files.writeString(dir.resolve("material/materials.txt"), "0;chip;16\n1;foil;0.5\n");
		// Each bank line is "index;name;thickness", and furniture.data points the creator at the
		// folder that holds material/materials.txt; the finally block clears it so later tests see
		// no bank.
		System.setProperty("furniture.data", dir.toString());
		try
		{
			long ctxt = bCAD.createContext();
			SmpBoard door = HostExample.board("Door", 600, 400, 0);
			door.materialFace = new Material("foil", 0.8);
			door.materialBack = new Material("paper", 0.2);
			bCAD.addObject(ctxt, door, true, true);
			BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
			creator.create();
			BaseBoard board = creator.getBoards()[0];
			board.createRotatedParam();
			// 16 and 0.5 from the bank, 0.2 of the paper that the bank does not hold
			assertEquals(16.7, board.getBoardForExport().getThickness(), 1e-9);
		}
		finally
		{
			System.clearProperty("furniture.data");
		}
	}
}
