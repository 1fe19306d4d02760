/*
 * Replacement of the UI framework's com.ms.wfc.app.Application on Swing: run shows the main form
 * and returns when it is closed or exit is called; events go on being handled meanwhile.
 */
package com.ms.wfc.app;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

public class Application
{
	private static final List<SecondaryLoop> loops = new ArrayList<SecondaryLoop>();

	private final SecondaryLoop loop;

	private Application(SecondaryLoop loop)
	{
		this.loop = loop;
	}

	private void form_closed(Object sender, Event e)
	{
		loop.exit();
	}

	public static void run(Form form)
	{
		SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		synchronized (loops)
		{
			loops.add(loop);
		}
		form.addOnClosed(new EventHandler(new Application(loop), "form_closed"));
		form.show();
		loop.enter();
		synchronized (loops)
		{
			loops.remove(loop);
		}
	}

	public static void exit()
	{
		synchronized (loops)
		{
			for (SecondaryLoop loop : loops)
				loop.exit();
		}
	}
}
