/*
 * Checks how ParamCommon accepts layer names and how it stores and reads back its settings. Each
 * name setter upper-cases the name and refuses null, empty, overlong or clashing names, keeping
 * the old one. getLayerErrorCode then gives the clashing field's number, −1 for null or −2 for a
 * bad length. Settings are written under a section made unique for the run and read back through
 * fromRegistry, which brings out-of-range values into range and resets the layer names when two of
 * them clash. The section's preferences node is removed at the end.
 */
package nc500;

import static org.junit.jupiter.api.Assertions.*;

import java.util.prefs.Preferences;

import org.junit.jupiter.api.Test;

import com.ms.wfc.app.RegistryKey;

import fo.ui.FurConst;

class ParamCommonTest
{
	@Test
	void layerNamesAreUpperCaseDistinctAndOfValidLength()
	{
		ParamCommon pc = new ParamCommon();
		assertTrue(pc.setSide2LayerName("drill2"));
		assertEquals("DRILL2", pc.getSide2LayerName());
		assertEquals(0, pc.getLayerErrorCode());

		// "lama" clashes with LAMA (field 6) whatever its case: refused, old name kept
		assertFalse(pc.setSide2LayerName("lama"));
		assertEquals("DRILL2", pc.getSide2LayerName());
		assertEquals(6, pc.getLayerErrorCode());
		// Panel clashes with field 0, so the code is 0 as after a success; only the false result
		// tells the two apart.
		assertFalse(pc.setRotorLayerName("Panel"));
		assertEquals(0, pc.getLayerErrorCode());
		assertEquals("ROTOR", pc.getRotorLayerName());

		assertFalse(pc.setPanelLayerName(null));
		assertEquals(-1, pc.getLayerErrorCode());
		assertFalse(pc.setPanelLayerName(""));
		assertEquals(-2, pc.getLayerErrorCode());
		assertFalse(pc.setPanelLayerName("ABCDEFGHIJKLMNOP"));
		assertEquals(-2, pc.getLayerErrorCode());
		// The limit is 15 characters: 16 are refused.
		assertTrue(pc.setPanelLayerName("ABCDEFGHIJKLMNO"));
	}

	@Test
	void settingsAreReadBackAfterAWrite() throws Exception
	{
		// nanoTime gives each run its own section, so no earlier values are read.
		String section = "ParamCommonTest" + System.nanoTime();
		try
		{
			ParamCommon pc = new ParamCommon();
			assertTrue(pc.setTableLength(2500));
			assertTrue(pc.setMaxDrillDiam(12.5));
			assertTrue(pc.setRotorDelta(-20));
			pc.setDotSignChar('p');
			pc.setUseTableSize(true);
			pc.setSide1LayerName("top");
			assertTrue(pc.toRegistry(section));

			ParamCommon read = ParamCommon.fromRegistry(section);
			assertEquals(2500, read.getTableLength());
			assertEquals(12.5, read.getMaxDrillDiam());
			assertEquals(-20, read.getRotorDelta());
			// The dot sign is stored and read back upper-cased.
			assertEquals("P", read.getDotSignChar());
			assertTrue(read.getUseTableSize());
			assertEquals("TOP", read.getSide1LayerName());
			// A name never set comes back as its default.
			assertEquals("PANEL", read.getPanelLayerName());

			// stored values out of range are brought back into it; a clash of names resets all
			RegistryKey key = FurConst.getSubMebProKey(section);
			FurConst.setInt(key, "TableWidth", -5);
			FurConst.setInt(key, "BasePlane", 77);
			FurConst.setString(key, "LayerRotor", "top");
			FurConst.setString(key, "DotSignChar", "xyz");
			read = ParamCommon.fromRegistry(section);
			// −5 is raised to 1, 77 is brought down to 2, and of "xyz" only the first letter is
			// kept, upper-cased.
			assertEquals(1, read.getTableWidth());
			assertEquals(2, read.getBasePlane());
			assertEquals("X", read.getDotSignChar());
			// The rotor name "top" clashes with the side-1 name TOP, so the side-1 name goes back
			// to its default as well.
			assertEquals("SIDE1", read.getSide1LayerName());
		}
		finally
		{
			// The key for the section is kept under this node, so removing it leaves no stored
			// settings behind.
			Preferences.userRoot().node("furniture/" + section).removeNode();
		}
	}
}
