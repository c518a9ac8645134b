package com.aspose.slides.ziplib.zip;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.zlib.Payload;

/**
 * Reads the unpacked data of one zip entry from its start.
 */
public class ZipInputStream
{
	private final MemoryStream data;

	public ZipInputStream(Payload entry)
	{
		data = new MemoryStream();
		entry.extractTo(data);
		data.setPosition(0);
	}

	/**
	 * Reads up to count bytes into buffer at offset; returns how many were read, 0 at the end.
	 */
	public int read(byte[] buffer, int offset, int count)
	{
		return data.read(buffer, offset, count);
	}

	public void dispose()
	{
		data.dispose();
	}
}
