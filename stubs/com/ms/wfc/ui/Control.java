/*
 * Replacement of the UI framework's com.ms.wfc.ui.Control on Swing: a control placed by its left,
 * top, width and height, shown by the Swing component that it wraps.
 */
package com.ms.wfc.ui;

import javax.swing.JComponent;

public class Control
{
	final JComponent peer;
	private Color backColor;

	protected Control(JComponent peer)
	{
		this.peer = peer;
		peer.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	}

	public void setText(String text)
	{
	}

	public String getText()
	{
		return "";
	}

	public void setEnabled(boolean enabled)
	{
		peer.setEnabled(enabled);
	}

	public boolean getEnabled()
	{
		return peer.isEnabled();
	}

	public void setVisible(boolean visible)
	{
		peer.setVisible(visible);
	}

	public void setBackColor(Color color)
	{
		backColor = color;
		peer.setBackground(color.awt);
	}

	/** The colour object last set, so that the code's identity checks (== Color.RED) hold. */
	public Color getBackColor()
	{
		return backColor != null ? backColor : new Color(peer.getBackground());
	}
}
