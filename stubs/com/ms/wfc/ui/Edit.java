/*
 * Replacement of the UI framework's com.ms.wfc.ui.Edit on Swing: a one-line text field.
 */
package com.ms.wfc.ui;

import javax.swing.JTextField;

public class Edit extends Control
{
	public Edit()
	{
		super(new JTextField());
	}

	JTextField field()
	{
		return (JTextField) peer;
	}

	public void setText(String text)
	{
		field().setText(text);
	}

	public String getText()
	{
		return field().getText();
	}
}
