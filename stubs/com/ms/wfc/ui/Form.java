/*
 * Replacement of the UI framework's com.ms.wfc.ui.Form on Swing: a window whose client area holds
 * the form's controls. showDialog opens it modal and returns the dialog result that a button or
 * the code set (2, Cancel, when the window is closed otherwise); show opens it beside the others.
 * Closing raises onClosing, which may cancel it; activating the window raises onActivate.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

public class Form extends Control
{
	private Window window;
	private String title = "";
	private Point location;
	private int startPosition;
	private boolean resizable = true;
	private Button acceptButton, cancelButton;
	private int dialogResult;
	private boolean modal;
	private final List<EventHandler> closed = new ArrayList<EventHandler>();

	public Form()
	{
		super(new JPanel(null));
	}

	public void setText(String text)
	{
		title = text;
		if (window instanceof Dialog)
			((Dialog) window).setTitle(text);
		else if (window instanceof JFrame)
			((JFrame) window).setTitle(text);
	}

	public String getText()
	{
		return title;
	}

	public void setClientSize(Point size)
	{
		peer.setPreferredSize(new java.awt.Dimension(size.x, size.y));
		peer.setSize(size.x, size.y);
	}

	/** Sizes are given in pixels here; the base font size needs no scaling. */
	public void setAutoScaleBaseSize(Point size)
	{
	}

	/** 4 and 6 can be resized; the other styles keep the size. */
	public void setBorderStyle(int style)
	{
		resizable = style == 4 || style == 6;
	}

	/** A dialog has neither box; the main window keeps those of the system. */
	public void setMaximizeBox(boolean value)
	{
	}

	public void setMinimizeBox(boolean value)
	{
	}

	/** A dialog is not shown in the task bar; a window opened with show is. */
	public void setShowInTaskbar(boolean value)
	{
	}

	/** 0: at the location set; 1: in the middle of the screen; else where the system puts it. */
	public void setStartPosition(int position)
	{
		startPosition = position;
	}

	public void setLocation(Point p)
	{
		location = p;
		if (window != null)
			window.setLocation(p.x, p.y);
	}

	public int getWidth()
	{
		return window != null ? window.getWidth() : peer.getWidth();
	}

	public int getHeight()
	{
		return window != null ? window.getHeight() : peer.getHeight();
	}

	public Point pointToScreen(Point p)
	{
		if (!peer.isShowing())
			return new Point(p.x, p.y);
		java.awt.Point origin = peer.getLocationOnScreen();
		return new Point(origin.x + p.x, origin.y + p.y);
	}

	public void setAcceptButton(Button button)
	{
		acceptButton = button;
	}

	public void setCancelButton(Button button)
	{
		cancelButton = button;
	}

	public void setActiveControl(Control control)
	{
		control.focus();
	}

	public void setCursor(Cursor cursor)
	{
		peer.setCursor(cursor.awt);
	}

	/** Sets the result; a modal form closes with it. */
	public void setDialogResult(int result)
	{
		dialogResult = result;
		if (modal && window != null)
			close();
	}

	public int showDialog()
	{
		return showDialog(null);
	}

	public int showDialog(Form owner)
	{
		Window ownerWindow = owner != null ? owner.window : null;
		JDialog dialog = new JDialog(ownerWindow, title, Dialog.ModalityType.APPLICATION_MODAL);
		dialogResult = 0;
		modal = true;
		open(dialog);
		modal = false;
		return dialogResult == 0 ? 2 : dialogResult;
	}

	public void show()
	{
		open(new JFrame(title));
	}

	private void open(Window w)
	{
		window = w;
		RootPaneContainer rpc = (RootPaneContainer) w;
		rpc.setContentPane(peer);
		JRootPane root = rpc.getRootPane();
		if (acceptButton != null)
			root.setDefaultButton(acceptButton.button());
		if (cancelButton != null)
		{
			root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "cancel");
			root.getActionMap().put("cancel", new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					cancelButton.button().doClick();
				}
			});
		}
		if (w instanceof JDialog)
			((JDialog) w).setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		else
			((JFrame) w).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		w.addWindowListener(new WindowAdapter()
		{
			public void windowActivated(WindowEvent e)
			{
				onActivate(Event.EMPTY);
			}

			public void windowClosing(WindowEvent e)
			{
				close();
			}
		});
		w.pack();
		if (w instanceof Dialog)
			((Dialog) w).setResizable(resizable);
		else
			((JFrame) w).setResizable(resizable);
		if (startPosition == 0 && location != null)
			w.setLocation(location.x, location.y);
		else
			w.setLocationRelativeTo(null);
		w.setVisible(true);
	}

	public void close()
	{
		CancelEvent e = new CancelEvent();
		onClosing(e);
		if (e.cancel)
			return;
		if (window != null)
			window.dispose();
		for (EventHandler handler : closed)
			handler.invoke(this, Event.EMPTY);
	}

	public void dispose()
	{
		if (window != null)
			window.dispose();
	}

	public void addOnClosed(EventHandler handler)
	{
		closed.add(handler);
	}

	protected void onActivate(Event e)
	{
	}

	protected void onClosing(CancelEvent e)
	{
	}
}
