package nc500;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ms.wfc.app.Application;

import fo.StepCilinder;
import ui.Screen;
import unnamed.bCAD;
import unnamed.bDXF_NC5000409;

class BoardDxfNCFormTest
{
	private BoardDxfNCForm form;
	private Thread run;

	/** Opens the export form on the boards of a model as the command does, with the default settings. */
	@BeforeEach
	void open() throws Exception
	{
		Preferences.userRoot().node("furniture/BoardToDxfNC2").removeNode();
		bDXF_NC5000409.init(bCAD.stringTable);
		long ctxt = bCAD.createContext();
		bCAD.addObject(ctxt, BaseBoardCreatorTest.board("Door", 600, 400, 0), true, false);
		bCAD.addObject(ctxt, new StepCilinder(new double[] { 100, 50, 18 }, new double[] { 100, 50, 6 }, 8), true, false);
		bCAD.addObject(ctxt, BaseBoardCreatorTest.board("Shelf", 800, 300, 2000), true, false);
		BaseBoardCreator creator = new BaseBoardCreator(ctxt, 1);
		creator.create();
		SwingUtilities.invokeAndWait(() -> {
			form = new BoardDxfNCForm();
			form.setBaseBoards(creator.getBoards());
		});
		run = new Thread(() -> Application.run(form));
		run.start();
		Screen.window(Nc500Str.Str(10));
	}

	@AfterEach
	void close() throws Exception
	{
		if (run.isAlive())
			Screen.click(Nc500Str.Str(6));
		run.join(10000);
		Preferences.userRoot().node("furniture/BoardToDxfNC2").removeNode();
	}

	@Test
	void exportsTheCheckedBoardsToTheFolderChosen(@TempDir Path dir) throws Exception
	{
		Screen.click(Nc500Str.Str(1031)); // each board by its own check
		SwingUtilities.invokeAndWait(() -> form.lvPanels.getItem(1).setChecked(false)); // not the shelf
		Screen.click(Nc500Str.Str(7));
		Screen.window(Nc500Str.Str(1054));
		Screen.click(Nc500Str.Str(13));
		JFileChooser chooser = Screen.find(JFileChooser.class, c -> true);
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(dir.resolve("kitchen.dxf").toFile());
			chooser.approveSelection();
		});
		run.join(10000);
		assertFalse(run.isAlive(), "the form ends the program after the export");

		Path[] files = Files.list(dir.resolve("kitchen")).toArray(Path[]::new);
		assertEquals(1, files.length);
		assertEquals("001_F.dxf", files[0].getFileName().toString());
		assertTrue(Files.readString(files[0]).contains("PANEL18K0"));
	}

	@Test
	void aLayerNameThatIsTakenIsRefusedWithItsMessage() throws Exception
	{
		JTextField panel = Screen.find(JTextField.class, f -> f.getText().equals("PANEL"));
		SwingUtilities.invokeLater(() -> {
			panel.setText("side1");
			for (FocusListener l : panel.getFocusListeners())
				l.focusLost(new FocusEvent(panel, FocusEvent.FOCUS_LOST));
		});
		assertEquals(MessagesText.STR_EQUAL_SIDE1, Screen.message());
		assertEquals("SIDE1", panel.getText());

		Screen.click(Nc500Str.Str(6));
		run.join(10000);
		assertEquals("PANEL", ParamCommon.fromRegistry("BoardToDxfNC2").getPanelLayerName());
	}
}
