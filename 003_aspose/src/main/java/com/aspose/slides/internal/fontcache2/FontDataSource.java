package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Font data held in memory (font data given to the font cache instead of a file).
 */
public class FontDataSource extends DocumentPasswordInfo
{
	private final byte[] data;

	public FontDataSource(byte[] data)
	{
		this.data = data;
	}

	/**
	 * The font data itself (not a copy).
	 */
	public final byte[] getData()
	{
		return data;
	}

	/**
	 * A read-only stream over the font data.
	 */
	@Override
	public SeekableStream getStream()
	{
		return new MemoryStream(data, false);
	}
}
