package com.aspose.slides.internal.swf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The embedded viewer program that a document with the viewer enabled carries. The program is
 * product data kept as the classpath resource {@code viewer.bin} beside this class; it is not part
 * of the sources. When the resource is absent there is no viewer, and the writer leaves it out.
 */
public final class ViewerResources
{
	private static final String RESOURCE_NAME = "viewer.bin";

	private static byte[] viewerData;

	private static boolean loaded;

	private ViewerResources()
	{
	}

	/**
	 * The bytes of the viewer program, read once from the classpath, or null when the resource is
	 * absent.
	 */
	public static synchronized byte[] getViewerData()
	{
		if (!loaded)
		{
			viewerData = load();
			loaded = true;
		}

		return viewerData;
	}

	private static byte[] load()
	{
		InputStream in = ViewerResources.class.getResourceAsStream(RESOURCE_NAME);
		if (in == null)
		{
			return null;
		}

		try
		{
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) > 0)
				{
					out.write(buffer, 0, read);
				}

				return out.toByteArray();
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("The viewer resource cannot be read", e);
		}
	}
}
