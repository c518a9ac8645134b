package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Font data held in a byte array. The array is read through one memory stream that the source
 * keeps, so readers never close it.
 */
public class ByteArrayStream extends com.aspose.opentype.FontSource
{
	private final byte[] data;
	private final MemoryStream stream;

	public ByteArrayStream(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		this.data = data;
		this.stream = new MemoryStream(data, false);
	}

	@Override
	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getStream()
	{
		return stream;
	}

	/**
	 * The stream lives as long as this source, so readers leave it open.
	 */
	@Override
	public boolean isStreamOwner()
	{
		return false;
	}

	/**
	 * The copy shares the bytes but reads through a stream of its own, starting at 0.
	 */
	@Override
	public FontFile copy()
	{
		return new ByteArrayStream(data);
	}

	/**
	 * Returns a copy of the font data.
	 */
	public byte[] toByteArray()
	{
		return stream.toArray();
	}
}
