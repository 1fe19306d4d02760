/*
 * Replacement of the UI framework's com.ms.wfc.ui.CheckBox on Swing.
 */
package com.ms.wfc.ui;

import javax.swing.JCheckBox;

public class CheckBox extends ButtonBase
{
	public CheckBox()
	{
		super(new JCheckBox());
	}

	/** 0 unchecked, 1 checked. */
	public void setCheckState(int state)
	{
		setChecked(state == 1);
	}
}
