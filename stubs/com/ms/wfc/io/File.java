/*
 * Replacement of the UI framework's com.ms.wfc.io.File: the file helpers that the code calls. The
 * code writes paths with the backslash; it stands for this system's separator.
 */
package com.ms.wfc.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class File
{
	private static Path local(String path)
	{
		return Paths.get(path.replace('\\', java.io.File.separatorChar));
	}

	/** Makes the folder and the folders above it that are missing. */
	public static void createDirectories(String path)
	{
		try
		{
			Files.createDirectories(local(path));
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}

	/** The extension of the file's name with its dot, or null when it has none. */
	public static String getExtension(String path)
	{
		String name = local(path).getFileName().toString();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? null : name.substring(dot);
	}
}
