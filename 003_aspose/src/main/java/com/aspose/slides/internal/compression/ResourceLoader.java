package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a resource bundled with the code, by its absolute class-path name, as a seekable stream
 * over its bytes. A resource that is not bundled throws InvalidOperationException.
 */
public class ResourceLoader
{
	public static SeekableStream openResource(String path)
	{
		InputStream input = ResourceLoader.class.getResourceAsStream(path);
		if (input == null)
		{
			throw new InvalidOperationException("The resource '" + path + "' is not bundled.");
		}
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer)) > 0)
			{
				out.write(buffer, 0, read);
			}
			return new MemoryStream(out.toByteArray(), false);
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
		finally
		{
			try
			{
				input.close();
			}
			catch (IOException e)
			{
				// the bytes are read; a failed close loses nothing
			}
		}
	}
}
