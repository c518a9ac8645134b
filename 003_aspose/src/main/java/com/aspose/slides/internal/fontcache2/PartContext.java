package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The data of a font held by a part of a document package (an embedded font), with the name of
 * that part.
 */
public class PartContext extends DocumentPasswordInfo
{
	private final String partName;
	private final byte[] data;

	public PartContext(String partName, byte[] data)
	{
		this.partName = partName;
		this.data = data;
	}

	/**
	 * The name of the part that holds the font.
	 */
	public final String getPartName()
	{
		return partName;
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
