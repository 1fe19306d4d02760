/*
 * Replacement of the UI framework's com.ms.wfc.ui.AxHost: the base of a control of another library
 * (an ActiveX control), which takes its stored properties as a State.
 */
package com.ms.wfc.ui;

import javax.swing.JComponent;

public class AxHost extends Control
{
	/** The stored properties of the control; none are kept here, so the control keeps its defaults. */
	public static class State
	{
	}

	protected AxHost(JComponent peer)
	{
		super(peer);
	}

	public void setOcxState(State state)
	{
	}

	/** Ends the setting up of the control. */
	public void begin()
	{
	}
}
