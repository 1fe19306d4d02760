/*
 * Replacement of the UI framework's com.ms.wfc.io.File: the file helpers that the code calls.
 */
package com.ms.wfc.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class File
{
	/** Makes the folder and the folders above it that are missing. */
	public static void createDirectories(String path)
	{
		try
		{
			Files.createDirectories(Paths.get(path));
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
