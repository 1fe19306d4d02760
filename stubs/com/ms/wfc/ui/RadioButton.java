/*
 * Replacement of the UI framework's com.ms.wfc.ui.RadioButton on Swing: the radio buttons placed in
 * one container form a group, in which checking one unchecks the others.
 */
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends ButtonBase
{
	public RadioButton()
	{
		super(new JRadioButton());
	}
}
