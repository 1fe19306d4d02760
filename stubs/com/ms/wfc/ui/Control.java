/*
 * Replacement of the UI framework's com.ms.wfc.ui.Control on Swing: a control placed by its left,
 * top, width and height, shown by the Swing component that it wraps; its events call the handlers
 * added to it.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class Control
{
	final JComponent peer;
	private Color backColor;
	private String text = "";

	protected Control(JComponent peer)
	{
		this.peer = peer;
		peer.putClientProperty(Control.class, this);
		peer.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
	}

	/** The component that takes the input; a control in a scroll pane overrides it. */
	protected JComponent inner()
	{
		return peer;
	}

	/** The control that a Swing component stands for, or null. */
	static Control of(java.awt.Component c)
	{
		return c instanceof JComponent ? (Control) ((JComponent) c).getClientProperty(Control.class) : null;
	}

	/** The form that holds this control, or null while it is in none. */
	Form getForm()
	{
		for (java.awt.Component c = peer; c != null; c = c.getParent())
			if (of(c) instanceof Form)
				return (Form) of(c);
		return null;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setEnabled(boolean enabled)
	{
		peer.setEnabled(enabled);
		inner().setEnabled(enabled);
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
		inner().setBackground(color.awt);
	}

	/** The colour object last set, so that the code's identity checks (== Color.RED) hold. */
	public Color getBackColor()
	{
		return backColor != null ? backColor : new Color(inner().getBackground());
	}

	public void setLocation(Point p)
	{
		peer.setLocation(p.x, p.y);
	}

	public Point getLocation()
	{
		return new Point(peer.getX(), peer.getY());
	}

	public void setSize(Point size)
	{
		peer.setSize(size.x, size.y);
	}

	public void setLeft(int left)
	{
		peer.setLocation(left, peer.getY());
	}

	public void setTop(int top)
	{
		peer.setLocation(peer.getX(), top);
	}

	public void setWidth(int width)
	{
		peer.setSize(width, peer.getHeight());
	}

	public int getWidth()
	{
		return peer.getWidth();
	}

	public int getHeight()
	{
		return peer.getHeight();
	}

	/** Anchors keep a control's distance to the sides of a resized parent; forms here keep their size. */
	public void setAnchor(int anchor)
	{
	}

	/** Focus moves through the controls in the order of their places on the form. */
	public void setTabIndex(int index)
	{
	}

	public void setTabStop(boolean tabStop)
	{
		inner().setFocusable(tabStop);
	}

	/** Places the controls in this one; the first of the array is on top. */
	public void setNewControls(Control[] controls)
	{
		peer.removeAll();
		for (Control c : controls)
			peer.add(c.peer);
		javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
		for (Control c : controls)
			if (c instanceof RadioButton)
				group.add((javax.swing.AbstractButton) c.peer);
		peer.revalidate();
		peer.repaint();
	}

	public void bringToFront()
	{
		if (peer.getParent() != null)
			peer.getParent().setComponentZOrder(peer, 0);
	}

	public void focus()
	{
		inner().requestFocusInWindow();
	}

	/** Graphics that measure text in the control's font. */
	public Graphics createGraphics()
	{
		java.awt.Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		g.setFont(inner().getFont());
		return new Graphics(g);
	}

	public void addOnDoubleClick(EventHandler handler)
	{
		inner().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				if (e.getClickCount() == 2 && inner().isEnabled())
					handler.invoke(Control.this, Event.EMPTY);
			}
		});
	}

	public void addOnMouseDown(MouseEventHandler handler)
	{
		inner().addMouseListener(new MouseAdapter()
		{
			public void mousePressed(java.awt.event.MouseEvent e)
			{
				java.awt.Point p = SwingUtilities.convertPoint(inner(), e.getPoint(), peer);
				handler.invoke(Control.this, new MouseEvent(p.x, p.y));
			}
		});
	}

	public void addOnKeyDown(KeyEventHandler handler)
	{
		inner().addKeyListener(new KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent e)
			{
				handler.invoke(Control.this, new KeyEvent(e));
			}
		});
	}

	public void addOnLeave(EventHandler handler)
	{
		inner().addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				// a control whose window is closing is not left for another one
				if (!e.isTemporary() && inner().isShowing())
					handler.invoke(Control.this, Event.EMPTY);
			}
		});
	}
}
