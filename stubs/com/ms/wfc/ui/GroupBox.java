/*
 * Replacement of the UI framework's com.ms.wfc.ui.GroupBox on Swing: a framed panel with a title,
 * in which controls are placed.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends Control
{
	public GroupBox()
	{
		super(new JPanel(null));
		setText("");
	}

	public void setText(String text)
	{
		super.setText(text);
		peer.setBorder(BorderFactory.createTitledBorder(text));
	}
}
