/*
 * Stand-in for the host's fo.ui.ImportModeForm: asks whether to take all boards, the visible ones
 * or the selected ones. showDialog returns 1 when OK is chosen.
 */
package fo.ui;

import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;

public class ImportModeForm extends Form
{
	private final GroupBox group = new GroupBox();
	private final RadioButton all = new RadioButton();
	private final RadioButton visible = new RadioButton();
	private final RadioButton selected = new RadioButton();
	private final Button ok = new Button();
	private final Button cancel = new Button();

	public ImportModeForm()
	{
		RadioButton[] choices = {all, visible, selected};
		for (int i = 0; i < choices.length; i++)
		{
			choices[i].setLocation(new Point(12, 20 + 24 * i));
			choices[i].setSize(new Point(176, 20));
		}
		all.setChecked(true);
		group.setLocation(new Point(8, 8));
		group.setSize(new Point(200, 96));
		group.setNewControls(new Control[] {all, visible, selected});
		ok.setLocation(new Point(24, 112));
		cancel.setLocation(new Point(112, 112));
		ok.setSize(new Point(80, 24));
		cancel.setSize(new Point(80, 24));
		ok.setDialogResult(1);
		cancel.setDialogResult(2);
		setAcceptButton(ok);
		setCancelButton(cancel);
		setBorderStyle(3);
		setStartPosition(1);
		setClientSize(new Point(216, 144));
		setNewControls(new Control[] {group, ok, cancel});
	}

	public void init(String okText, String cancelText, String allText, String visibleText, String selectedText,
			String groupText, String title)
	{
		ok.setText(okText);
		cancel.setText(cancelText);
		all.setText(allText);
		visible.setText(visibleText);
		selected.setText(selectedText);
		group.setText(groupText);
		setText(title);
	}

	public boolean isAllBoard()
	{
		return all.getChecked();
	}

	public boolean isVisibleBoard()
	{
		return visible.getChecked();
	}

	public boolean isSelectedBoard()
	{
		return selected.getChecked();
	}
}
