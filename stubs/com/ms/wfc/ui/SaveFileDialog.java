/*
 * Replacement of the UI framework's com.ms.wfc.ui.SaveFileDialog on Swing: asks for the name of a
 * file to write. The filter is given as "description|*.ext|...". showDialog returns 1 when a name
 * was chosen, else 2.
 */
package com.ms.wfc.ui;

import java.awt.KeyboardFocusManager;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SaveFileDialog
{
	private final JFileChooser chooser = new JFileChooser();
	private String defaultExt;

	public void setFilter(String filter)
	{
		chooser.resetChoosableFileFilters();
		String[] parts = filter.split("\\|");
		for (int i = 0; i + 1 < parts.length; i += 2)
		{
			String ext = parts[i + 1].substring(parts[i + 1].lastIndexOf('.') + 1);
			chooser.setFileFilter(new FileNameExtensionFilter(parts[i], ext));
		}
	}

	public void setTitle(String title)
	{
		chooser.setDialogTitle(title);
	}

	public void setDefaultExt(String ext)
	{
		defaultExt = ext;
	}

	public void setFileName(String name)
	{
		chooser.setSelectedFile(new java.io.File(chooser.getCurrentDirectory(), name));
	}

	public String getFileName()
	{
		String name = chooser.getSelectedFile().getPath();
		if (defaultExt != null && chooser.getSelectedFile().getName().indexOf('.') < 0)
			name += "." + defaultExt;
		return name;
	}

	public int showDialog()
	{
		java.awt.Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return chooser.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION ? 1 : 2;
	}
}
