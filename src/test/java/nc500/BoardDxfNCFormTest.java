/*
 * Drives the export form through Swing as a user would. Before each test the stored settings node
 * is removed, the English texts are loaded, and a model of a banded door with a hole and a plain
 * shelf is built. The form is then run on its own thread, and setup waits until its list shows the
 * two boards. Tests find buttons and windows by their texts from Nc500Str.Str, answer the dialogs,
 * and check the written files or the stored settings. After each test the form is cancelled if it
 * is still running, and the node is removed again so no test sees another's settings.
 */
package nc500;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ms.wfc.app.Application;

import fo.Edge;
import fo.Material;
import fo.SmpBoard;
import fo.StepCilinder;
import ui.Screen;
import host.HostExample;
import unnamed.bCAD;
import unnamed.bDXF_NC5000409;

class BoardDxfNCFormTest
{
	private BoardDxfNCForm form;
	/**
	 * This thread is blocked in Application.run while the form is open, so isAlive tells whether
	 * the form has ended.
	 */
	private Thread run;

	/** Opens the export form on the boards of a model as the command does, with the default settings. */
	@BeforeEach
	void open() throws Exception
	{
		// The form keeps its settings under this node, which
		// ParamCommon.fromRegistry("BoardToDxfNC2") reads in the tests, so removing it gives each
		// test the defaults.
		Preferences.userRoot().node("furniture/BoardToDxfNC2").removeNode();
		// The English texts go into the shared table before the form is built, so the labels the
		// tests search for match.
		bDXF_NC5000409.init(bCAD.stringTable);
		long ctxt = bCAD.createContext();
		// the door has a band 2 thick on its left side, the shelf none
		SmpBoard door = HostExample.board("Door", 600, 400, 0);
		// Edge 1 is the left side; its 2 mm band is what makes the door 598 long in the
		// edge-thickness listing.
		door.getEdges()[1] = new Edge(new Material("band", 2));
		bCAD.addObject(ctxt, door, true, false);
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 100, 50, 18 }, new double[] { 100, 50, 6 }, 8), true, false);
		bCAD.addObject(ctxt, HostExample.board("Shelf", 800, 300, 2000), true, false);
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		// The form is built and given its boards on the event thread, and it exists before the run
		// thread starts.
		SwingUtilities.invokeAndWait(() -> {
			form = new BoardDxfNCForm();
			form.setBaseBoards(creator.getBoards());
		});
		run = new Thread(() -> Application.run(form));
		run.start();
		Screen.find(JTable.class, t -> t.getRowCount() == 2); // the list is filled when the form is activated
	}

	@AfterEach
	void close() throws Exception
	{
		// Text 6 is Cancel; it is clicked only when a test has left the form open.
		if (run.isAlive())
			Screen.click(Nc500Str.Str(6));
		// The 10 s bound keeps a hung form from stopping the suite.
		run.join(10000);
		Preferences.userRoot().node("furniture/BoardToDxfNC2").removeNode();
	}

	/** Answers the save dialog with the file kitchen.dxf in the folder; the form then ends the program. */
	private void save(Path dir) throws Exception
	{
		JFileChooser chooser = Screen.find(JFileChooser.class, c -> true);
		// approveSelection runs on the event thread; invokeLater posts it there without blocking
		// the test thread.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(dir.resolve("kitchen.dxf").toFile());
			chooser.approveSelection();
		});
		run.join(10000);
		assertFalse(run.isAlive(), "the form ends the program after the export");
	}

	private static JTable table(Window window) throws Exception
	{
		// Matching on the window separates a dialog's table from the form's own list.
		return Screen.find(JTable.class, t -> SwingUtilities.getWindowAncestor(t) == window);
	}

	@Test
	void exportsTheCheckedBoardsToTheFolderChosen(@TempDir Path dir) throws Exception
	{
		// Text 1031 switches to choosing each board by its own check, and unchecking row 1 leaves
		// only the door.
		Screen.click(Nc500Str.Str(1031)); // each board by its own check
		SwingUtilities.invokeAndWait(() -> form.lvPanels.getItem(1).setChecked(false)); // not the shelf
		Screen.click(Nc500Str.Str(7));
		// Text 1054 is the file-name window; text 13 confirms it and brings up the save dialog.
		Screen.window(Nc500Str.Str(1054));
		Screen.click(Nc500Str.Str(13));
		save(dir);

		Path[] files = Files.list(dir.resolve("kitchen")).toArray(Path[]::new);
		assertEquals(1, files.length);
		// One file, named from the first number with F for the face, and its panel layer reads
		// PANEL, 18 for the thickness, the dot sign K and 0.
		assertEquals("001_F.dxf", files[0].getFileName().toString());
		assertTrue(Files.readString(files[0]).contains("PANEL18K0"));
	}

	@Test
	void aLayerNameThatIsTakenIsRefusedWithItsMessage() throws Exception
	{
		// The panel-layer field is found by its default text; "side1" upper-cases to the name of
		// the side-1 layer, so the message names that clash.
		JTextField panel = Screen.find(JTextField.class, f -> f.getText().equals("PANEL"));
		Screen.type(panel, "side1");
		assertEquals(MessagesText.STR_EQUAL_SIDE1, Screen.message());
		assertEquals("SIDE1", panel.getText());

		Screen.click(Nc500Str.Str(6));
		run.join(10000);
		// After Cancel the stored panel layer is still the default.
		assertEquals("PANEL", ParamCommon.fromRegistry("BoardToDxfNC2").getPanelLayerName());
	}

	@Test
	void theDotSignTypedIsKeptAndWrittenInTheLayerNames(@TempDir Path dir) throws Exception
	{
		// The field showing K holds the dot sign, which goes into each layer name as in PANEL18P0
		// and is stored as typed.
		Screen.type(Screen.find(JTextField.class, f -> f.getText().equals("K")), "P");
		Screen.click(Nc500Str.Str(7));
		Screen.window(Nc500Str.Str(1054));
		Screen.click(Nc500Str.Str(13));
		save(dir);
		assertTrue(Files.readString(dir.resolve("kitchen/001_F.dxf")).contains("PANEL18P0"));
		assertEquals("P", ParamCommon.fromRegistry("BoardToDxfNC2").getDotSignChar());
	}

	@Test
	void aFileNameIsEditedInTheGridAndOneWithAForbiddenSignIsRefused(@TempDir Path dir) throws Exception
	{
		Screen.click(Nc500Str.Str(7));
		Window files = Screen.window(Nc500Str.Str(1054));
		JTable grid = table(files);
		for (String name : new String[] { "A:B", "door" })
		{
			// Row 1, column 0 holds the door's face file name.
			SwingUtilities.invokeAndWait(() -> grid.changeSelection(1, 0, false, false));
			Screen.enter(grid);
			JTextField cell = Screen.find(JTextField.class, f -> f.isShowing() && SwingUtilities.getWindowAncestor(f) == files);
			// On the second pass the cell still reads 001_F, which shows that "A:B" was refused
			// and not kept.
			assertEquals("001_F", cell.getText());
			Screen.type(cell, name);
			// The empty task waits until the event queue has handled the edit before the next pass
			// or check.
			SwingUtilities.invokeAndWait(() -> {});
		}
		assertEquals("door", grid.getValueAt(1, 0)); // the face column, beside the fixed one
		Screen.click(Nc500Str.Str(13));
		save(dir);
		assertTrue(Files.exists(dir.resolve("kitchen/door.dxf")));
		// The shelf keeps its generated name 002_F.
		assertTrue(Files.exists(dir.resolve("kitchen/002_F.dxf")));
	}

	@Test
	void boardsLargerThanTheTableAreListedAndNoStopsTheExport() throws Exception
	{
		// Text 1025 turns on the table size, and the defaults 3000 and 2000 become 700 and 500.
		Screen.click(Nc500Str.Str(1025));
		Screen.type(Screen.find(JTextField.class, f -> f.getText().equals("3000")), "700");
		Screen.type(Screen.find(JTextField.class, f -> f.getText().equals("2000")), "500");
		// This waits until the typed width is shown, so Export sees the new size.
		Screen.find(JTextField.class, f -> f.getText().equals("500"));
		Screen.click(Nc500Str.Str(7));
		Window illegal = Screen.window(Nc500Str.Str(1057));
		JTable list = table(illegal);
		assertEquals(1, list.getRowCount());
		// Only the shelf is listed, since 800 > 700 and, turned, 800 > 500, while the door's
		// 600x400 fits.
		assertEquals("Shelf", list.getValueAt(0, 0));
		assertEquals(MessagesText.STR_BAD_TABLE_SIZE, list.getValueAt(0, 1));
		// Text 1056 answers No; afterwards no dialog is left showing.
		Screen.click(Nc500Str.Str(1056));
		Screen.closed(illegal);
		for (Window w : Window.getWindows())
			assertFalse(w.isShowing() && w instanceof java.awt.Dialog, "the export goes on after No");
	}

	@Test
	void withTheEdgeThicknessABoardIsListedWithoutItsBands() throws Exception
	{
		Screen.click(Nc500Str.Str(1038));
		// Text 1038 lists sizes without the bands: the door is 600 − 2 = 598 long, and the shelf
		// without a band stays 800x300.
		JTable list = Screen.find(JTable.class, t -> t.getRowCount() == 2 && "598x400".equals(t.getValueAt(0, 3)));
		assertEquals("Door", list.getValueAt(0, 1));
		assertEquals("Shelf", list.getValueAt(1, 1));
		assertEquals("800x300", list.getValueAt(1, 3));
	}

	@Test
	void aBoardsRotationIsSetInItsParametersDialog() throws Exception
	{
		Screen.click(Nc500Str.Str(1031));
		JTable list = Screen.find(JTable.class, t -> t.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> list.setRowSelectionInterval(0, 0));
		// Enter on the selected row opens the board's parameters dialog, window 1052.
		Screen.enter(list);
		Window dialog = Screen.window(Nc500Str.Str(1052));
		JComboBox<?> angle = Screen.find(JComboBox.class, c -> SwingUtilities.getWindowAncestor(c) == dialog);
		SwingUtilities.invokeAndWait(() -> angle.setSelectedIndex(1));
		Screen.click(Nc500Str.Str(13));
		Screen.closed(dialog);
		assertEquals("Door", list.getValueAt(0, 1));
		// The second entry of the angle box shows as 90 in the list's column 4 once the dialog is
		// confirmed.
		assertEquals("90", list.getValueAt(0, 4));
	}
}
