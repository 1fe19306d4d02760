/*
 * Replacement of the UI framework's com.ms.wfc.ui.Edit on Swing: a one-line text field with a
 * maximum length and upper-case input when asked.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class Edit extends Control
{
	private int maxLength;
	private boolean upperCase;

	public Edit()
	{
		super(new JTextField());
		((AbstractDocument) field().getDocument()).setDocumentFilter(new DocumentFilter()
		{
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
					throws BadLocationException
			{
				if (text != null && upperCase)
					text = text.toUpperCase();
				// A maximum length here also cuts text given through setText, not only typed text;
				// a Windows edit control's text limit applies only to what the user types.
				int room = maxLength == 0 ? Integer.MAX_VALUE : maxLength - fb.getDocument().getLength() + length;
				if (text != null && text.length() > room)
					text = text.substring(0, Math.max(0, room));
				super.replace(fb, offset, length, text, attrs);
			}
		});
	}

	JTextField field()
	{
		return (JTextField) peer;
	}

	public void setText(String text)
	{
		field().setText(text);
	}

	public String getText()
	{
		return field().getText();
	}

	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	/** 1: the text is typed in upper case. */
	public void setCharacterCasing(int casing)
	{
		upperCase = casing == 1;
	}

	/** 0 left, 1 right, 2 centre. */
	public void setTextAlign(int align)
	{
		field().setHorizontalAlignment(align == 2 ? JTextField.CENTER : align == 1 ? JTextField.RIGHT : JTextField.LEFT);
	}

	/** The field keeps the height that it is given. */
	public void setAutoSize(boolean autoSize)
	{
	}

	/** 0: no border. */
	public void setBorderStyle(int style)
	{
		if (style == 0)
			field().setBorder(null);
	}

	public void selectAll()
	{
		field().selectAll();
	}

	public void setSelectionStart(int start)
	{
		field().setCaretPosition(start);
	}

	public void addOnTextChanged(EventHandler handler)
	{
		field().getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				handler.invoke(Edit.this, Event.EMPTY);
			}

			public void removeUpdate(DocumentEvent e)
			{
				handler.invoke(Edit.this, Event.EMPTY);
			}

			public void changedUpdate(DocumentEvent e)
			{
			}
		});
	}
}
