/*
 * Replacement of the UI framework's com.ms.wfc.ui.MessageBox on Swing: a modal message with an OK
 * button; the style picks the icon (16 error, 32 question, 48 warning, 64 information).
 */
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox
{
	public static int show(Form owner, String text, String caption, int style)
	{
		int icon;
		switch (style & 0xF0)
		{
			case 16:
				icon = JOptionPane.ERROR_MESSAGE;
				break;
			case 32:
				icon = JOptionPane.QUESTION_MESSAGE;
				break;
			case 48:
				icon = JOptionPane.WARNING_MESSAGE;
				break;
			case 64:
				icon = JOptionPane.INFORMATION_MESSAGE;
				break;
			default:
				icon = JOptionPane.PLAIN_MESSAGE;
		}
		JOptionPane.showMessageDialog(owner != null ? owner.peer : null, text, caption, icon);
		return 1;
	}
}
