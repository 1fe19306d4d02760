/*
 * Runs the host's main on a separate thread, expects its message box to hold string 31 of bCAD's
 * table, then requires main to return within ten seconds with no window left showing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import org.junit.jupiter.api.Test;

import host.HostExample;
import ui.Screen;

class StartTest
{
	@Test
	void theStartShowsTheLicenceWarningAndGoesNoFurther() throws Exception
	{
		Thread host = new Thread(() -> HostExample.main(new String[0]));
		host.start();
		assertEquals(bCAD.stringTable.getString(31), Screen.message());
		host.join(10000);
		assertFalse(host.isAlive());
		for (Window w : Window.getWindows())
			assertFalse(w.isShowing(), "a window stays open");
	}
}
