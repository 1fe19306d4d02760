package ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Finds what the program shows on the screen and acts on it as a user would. */
public class Screen
{
	/** Waits up to ten seconds for a shown component of the type that matches. */
	public static <T extends Component> T find(Class<T> type, Predicate<T> match) throws InterruptedException
	{
		for (int i = 0; i < 200; i++)
		{
			for (Window w : Window.getWindows())
				if (w.isShowing())
				{
					T found = search(w, type, match);
					if (found != null)
						return found;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + type.getSimpleName());
	}

	private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> match)
	{
		if (type.isInstance(c) && match.test(type.cast(c)))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				T found = search(child, type, match);
				if (found != null)
					return found;
			}
		return null;
	}

	public static Window window(String title) throws InterruptedException
	{
		return find(Window.class, w -> title.equals(w instanceof Dialog ? ((Dialog) w).getTitle()
				: w instanceof Frame ? ((Frame) w).getTitle() : null));
	}

	/** Clicks the shown button with the text; the click runs later, as it may open a modal window. */
	public static void click(String text) throws InterruptedException
	{
		AbstractButton button = find(AbstractButton.class, b -> text.equals(b.getText()));
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Types the text into the field and leaves it; this runs later, as leaving may open a message box. */
	public static void type(JTextField field, String text)
	{
		SwingUtilities.invokeLater(() -> {
			field.setText(text);
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		});
	}

	/** Presses Enter on the component; this runs later, as it may open a modal window. */
	public static void enter(JComponent c)
	{
		SwingUtilities.invokeLater(() -> {
			for (KeyListener l : c.getKeyListeners())
				l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	/** Waits until the component is no longer shown and the events that followed are handled. */
	public static void closed(Component c) throws Exception
	{
		while (c.isShowing())
			Thread.sleep(20);
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** The text of the message box shown, which is then closed with OK. */
	public static String message() throws Exception
	{
		JOptionPane pane = find(JOptionPane.class, p -> true);
		String text = String.valueOf(pane.getMessage());
		AbstractButton ok = find(AbstractButton.class, b -> SwingUtilities.isDescendingFrom(b, pane));
		SwingUtilities.invokeLater(ok::doClick);
		closed(pane);
		return text;
	}
}
