/*
 * Stand-in for the host's fo.ui.SimpleForm: a plain form that hosts the host's error and warning
 * boxes.
 */
package fo.ui;

import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.MessageBox;

public class SimpleForm extends Form
{
	public void showErrorMessage(String message, String title)
	{
		MessageBox.show(this, message, title, 16);
	}

	public void showWarningMessage(String message, String title)
	{
		MessageBox.show(this, message, title, 48);
	}
}
