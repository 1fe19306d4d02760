/*
 * Stand-in for the host's fo.ui.CheckBoxEx: a check box whose text wraps onto more lines.
 */
package fo.ui;

import com.ms.wfc.ui.CheckBox;

public class CheckBoxEx extends CheckBox
{
	public void setText(String text)
	{
		super.setText("<html>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</html>");
	}
}
