/*
 * Replacement of the UI framework's com.ms.wfc.ui.Button on Swing: a push button; one with a
 * dialog result gives that result to its form, which closes.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.JButton;

public class Button extends Control
{
	private int dialogResult;

	public Button()
	{
		super(new JButton());
		button().addActionListener(e -> {
			if (dialogResult != 0 && getForm() != null)
				getForm().setDialogResult(dialogResult);
		});
	}

	JButton button()
	{
		return (JButton) peer;
	}

	public void setText(String text)
	{
		button().setText(text);
	}

	public String getText()
	{
		return button().getText();
	}

	public void setDialogResult(int result)
	{
		dialogResult = result;
	}

	public void addOnClick(EventHandler handler)
	{
		button().addActionListener(e -> handler.invoke(this, Event.EMPTY));
	}
}
