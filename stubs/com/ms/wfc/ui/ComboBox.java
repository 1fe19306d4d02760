/*
 * Replacement of the UI framework's com.ms.wfc.ui.ComboBox on Swing: a list to choose from; a new
 * choice raises selectedIndexChanged.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.event.ItemEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBox extends Control
{
	public ComboBox()
	{
		super(new JComboBox<Object>());
	}

	@SuppressWarnings("unchecked")
	JComboBox<Object> box()
	{
		return (JComboBox<Object>) peer;
	}

	/** 2: a list only; otherwise the text may also be typed. */
	public void setStyle(int style)
	{
		box().setEditable(style != 2);
	}

	public void setItems(Object[] items)
	{
		box().setModel(new DefaultComboBoxModel<Object>(items));
		box().setSelectedIndex(-1);
	}

	public void setSelectedIndex(int index)
	{
		box().setSelectedIndex(index);
	}

	public int getSelectedIndex()
	{
		return box().getSelectedIndex();
	}

	public void addOnSelectedIndexChanged(EventHandler handler)
	{
		box().addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED)
				handler.invoke(this, Event.EMPTY);
		});
	}
}
