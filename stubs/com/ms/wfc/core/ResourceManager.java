/*
 * Replacement of the UI framework's com.ms.wfc.core.ResourceManager: the resources of a form are
 * listed in <base name>.properties beside the owner's class as name=type (Bitmap, Icon,
 * ImageListStreamer or AxHost.State); an image is read from <base name>.<name>.png.
 */
package com.ms.wfc.core;

import com.ms.wfc.ui.AxHost;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageListStreamer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class ResourceManager implements IResourceManager
{
	private final Class<?> owner;
	private final String baseName;
	private final Properties types = new Properties();

	public ResourceManager(Object owner, String baseName)
	{
		this.owner = owner.getClass();
		this.baseName = baseName;
		try (InputStream in = open(baseName + ".properties"))
		{
			types.load(in);
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}

	private InputStream open(String file) throws IOException
	{
		InputStream in = owner.getResourceAsStream(file);
		if (in == null)
			throw new IOException("missing resource " + file + " of " + owner.getName());
		return in;
	}

	public Object getObject(String name)
	{
		String type = types.getProperty(name);
		if (type == null)
			throw new IllegalArgumentException("no resource " + name + " in " + baseName);
		if (type.equals("AxHost.State"))
			return new AxHost.State();
		try (InputStream in = open(baseName + "." + name + ".png"))
		{
			switch (type)
			{
				case "Bitmap":
					return new Bitmap(in);
				case "Icon":
					return new Icon(in);
				case "ImageListStreamer":
					return new ImageListStreamer(new Bitmap(in));
				default:
					throw new IllegalArgumentException("unknown resource type " + type);
			}
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
