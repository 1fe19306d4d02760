package nc500;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParamBoardTest
{
	@Test
	void blankMustHoldTheBoardAndItsOffset()
	{
		ParamBoard pb = new ParamBoard(600, 400, 0);
		assertFalse(pb.setBoardDeltaX(5));
		assertTrue(pb.setBlankSizeA(610));
		assertTrue(pb.setBoardDeltaX(5));
		assertFalse(pb.setBlankSizeA(604));
		assertEquals(610, pb.getBlankSizeA());
		// rounded to one decimal; a value clamped to the minimum is refused
		assertTrue(pb.setBlankSizeB(400.04));
		assertEquals(400.0, pb.getBlankSizeB());
		assertFalse(pb.setBoardDeltaY(-0.5));
		assertFalse(pb.setAngleIndex(5));
		assertEquals(1, pb.getAngleIndex());
		assertTrue(pb.setAngleIndex(2));
	}

	@Test
	void reportRowFollowsTextureAndRotation()
	{
		// texture across the board: A and B are reported swapped; a quarter turn swaps them again
		ParamBoard pb = new ParamBoard(600, 400, Math.PI / 2);
		pb.setAngleIndex(2);
		pb.setSendEdgeLeft(true);
		String[] row = new String[5];
		pb.getParamStrings(row, 1);
		assertEquals("600x400", row[1]);
		assertEquals("90", row[2]);
		assertEquals("600x400 (0x0)", row[3]);
		assertEquals(MessagesText.STR_CHAR_L + "+, " + MessagesText.STR_CHAR_R + "-, "
				+ MessagesText.STR_CHAR_T + "-, " + MessagesText.STR_CHAR_B + "-", row[4]);
		// a copy reports the same row
		String[] copied = new String[5];
		new ParamBoard(pb).getParamStrings(copied, 1);
		assertArrayEquals(row, copied);
	}
}
