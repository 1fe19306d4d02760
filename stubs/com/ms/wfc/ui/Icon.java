/*
 * Replacement of the UI framework's com.ms.wfc.ui.Icon on AWT: a small picture.
 */
package com.ms.wfc.ui;

import java.io.IOException;
import java.io.InputStream;

public class Icon extends Image
{
	public Icon(InputStream in) throws IOException
	{
		super(in);
	}
}
