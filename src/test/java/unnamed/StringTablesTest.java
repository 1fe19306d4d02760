/*
 * Checks four language inits: each must give non-blank text at every index the program reads,
 * their index-1 texts must all differ, and setLanguage must copy MessagesText from bCAD's current
 * table.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import nc500.MessagesText;

class StringTablesTest
{
	/** Every index that bcadmain, its dialogs and the forms read through Str. */
	private static List<Integer> indicesRead()
	{
		// This list is kept by hand: an index the program newly reads must be added here, or a
		// text missing in one language goes unnoticed.
		List<Integer> read = new ArrayList<Integer>(List.of(1, 2, 3, 6, 7, 9, 10, 11, 13, 15));
		for (int i = 18; i <= 31; i++)
			read.add(i);
		for (int i = 1001; i <= 1060; i++)
			read.add(i);
		return read;
	}

	@Test
	void everyLanguageFillsEveryIndexRead()
	{
		List<Consumer<StringTable>> languages = List.of(bDXF_NC5000409::init, bDXF_NC5000410::init,
				bDXF_NC5000419::init, bDXF_NC5000426::init);
		List<String> titles = new ArrayList<String>();
		for (Consumer<StringTable> init : languages)
		{
			StringTable table = new StringTable();
			init.accept(table);
			for (int index : indicesRead())
			{
				String text = table.getString(index);
				assertNotNull(text, "index " + index);
				assertFalse(text.isBlank(), "index " + index);
			}
			titles.add(table.getString(1));
		}
		// each language has its own text
		assertEquals(4, titles.stream().distinct().count());
	}

	@Test
	void messagesFollowTheTableOfTheCommand()
	{
		// The table is shared static state, so a fresh table replaces it only for this test, and
		// the saved one comes back in finally even when an assertion fails.
		StringTable saved = bCAD.stringTable;
		try
		{
			bCAD.stringTable = new StringTable();
			bDXF_NC5000409.init(bCAD.stringTable);
			MessagesText.setLanguage();
			assertEquals(bCAD.stringTable.getString(1002), MessagesText.STR_ENTER_LAYER_NAME);
			assertEquals("Please, enter the layer name", MessagesText.STR_ENTER_LAYER_NAME);
		}
		finally
		{
			bCAD.stringTable = saved;
		}
	}
}
