/*
 * Supplies font data from an in-memory byte array, opened as a ByteStream; a null array counts as
 * no source, so the count is 0.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/// Font source backed by a byte array
public class ByteArrayFontSource extends FontSource
{
	/**
	 * Stored as passed in and returned by getData without copying.
	 */
	private final byte[] data;

	public byte[] getData()
	{
		return data;
	}

	public ByteArrayFontSource(byte[] data)
	{
		this.data = data;
	}

	@Override
	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource openStream()
	{
		return new ByteStream(getData());
	}

	@Override
	public int getFontCount()
	{
		if (!exists())
		{
			return 0;
		}

		// The count is the array's byte length, so a 4096-byte array gives 4096.
		return ArrayBase.wrap(getData()).getLength();
	}

	@Override
	public boolean exists()
	{
		return getData() != null;
	}
}
