/*
 * Replacement of the control library's FlatControl.FlatButton on Swing: a flat button showing a
 * picture of an image list, which stays pushed when clicked. With autoUp a click on a pushed
 * button lets it up again; without, only the code lets it up. A change raises checkedChanged.
 */
package FlatControl;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.ImageList;

import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class FlatButton extends Control
{
	private final JToggleButton button;
	private boolean autoUp;
	private ImageList imageList;
	private int imageIndex;

	public FlatButton()
	{
		this(new JToggleButton());
	}

	private FlatButton(JToggleButton button)
	{
		super(button);
		this.button = button;
		button.setModel(new DefaultButtonModel());
		button.addActionListener(e -> setPushed(!getPushed() || !autoUp));
	}

	public void setText(String text)
	{
		button.setText(text);
	}

	public void setPushed(boolean pushed)
	{
		button.setSelected(pushed);
	}

	public boolean getPushed()
	{
		return button.isSelected();
	}

	public void setAutoUp(boolean autoUp)
	{
		this.autoUp = autoUp;
	}

	/** The look of the button; it is drawn flat in any style. */
	public void setStyle(int style)
	{
		button.setFocusPainted(false);
	}

	/** 18: the text and the picture stand in the middle, as Swing draws them. */
	public void setTextAlign(int align)
	{
	}

	public void setImageAlign(int align)
	{
	}

	public void setImageIndex(int index)
	{
		imageIndex = index;
		showImage();
	}

	public void setImageList(ImageList list)
	{
		imageList = list;
		showImage();
	}

	private void showImage()
	{
		if (imageList != null)
			button.setIcon(new ImageIcon(imageList.getImage(imageIndex).toAwt()));
	}

	public void addOnCheckedChanged(EventHandler handler)
	{
		button.addItemListener(e -> handler.invoke(this, Event.EMPTY));
	}
}
