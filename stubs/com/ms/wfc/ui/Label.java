/*
 * Replacement of the UI framework's com.ms.wfc.ui.Label on Swing.
 */
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends Control
{
	public Label()
	{
		super(new JLabel());
		((JLabel) peer).setVerticalAlignment(JLabel.TOP);
	}

	public void setText(String text)
	{
		((JLabel) peer).setText(text);
	}

	public String getText()
	{
		return ((JLabel) peer).getText();
	}
}
