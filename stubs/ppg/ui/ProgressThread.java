/*
 * Stand-in for the host's ppg.ui.ProgressThread: a small window with the wait text, shown while the
 * command works (Activate) and closed after (Deactivate).
 */
package ppg.ui;

import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;

public class ProgressThread
{
	private Form window;

	public void Activate(String text)
	{
		window = new Form();
		Label label = new Label();
		label.setLocation(new Point(16, 16));
		label.setSize(new Point(208, 20));
		label.setText(text);
		window.setText(text);
		window.setBorderStyle(3);
		window.setStartPosition(1);
		window.setClientSize(new Point(240, 52));
		window.setNewControls(new Control[] {label});
		window.show();
	}

	public void Deactivate()
	{
		window.close();
	}
}
