/*
 * Replacement of the UI framework's com.ms.wfc.ui.ButtonBase on Swing: the base of the check box
 * and the radio button. Checking raises checkedChanged, whether the user or the code checks it.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.JToggleButton;

public class ButtonBase extends Control
{
	ButtonBase(JToggleButton button)
	{
		super(button);
	}

	JToggleButton button()
	{
		return (JToggleButton) peer;
	}

	public void setText(String text)
	{
		button().setText(text);
	}

	public String getText()
	{
		return button().getText();
	}

	public void setChecked(boolean checked)
	{
		button().setSelected(checked);
	}

	public boolean getChecked()
	{
		return button().isSelected();
	}

	/** 0 left, 1 right, 2 centre of the text beside the box. */
	public void setTextAlign(int align)
	{
		button().setHorizontalAlignment(align == 2 ? JToggleButton.CENTER : align == 1 ? JToggleButton.RIGHT : JToggleButton.LEFT);
	}

	public void addOnCheckedChanged(EventHandler handler)
	{
		button().addItemListener(e -> handler.invoke(this, Event.EMPTY));
	}
}
