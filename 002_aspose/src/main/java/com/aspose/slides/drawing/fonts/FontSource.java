package com.aspose.slides.drawing.fonts;

import com.aspose.slides.internal.fontcache2.DocumentPasswordInfo;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Where the data of a font file comes from (a file or a byte array). Each read opens a new stream
 * over the data; the font cache reads it through {@link #getStream()}.
 */
public abstract class FontSource extends DocumentPasswordInfo
{
	/**
	 * Opens a new stream over the font data, positioned at its start. The caller disposes it.
	 */
	public abstract com.aspose.slides.ms.pbdb106a0.fileio.FontSource openStream();

	/**
	 * Gets the size of the font data in bytes; 0 when the data does not exist.
	 */
	public abstract int getFontCount();

	/**
	 * Whether the font data exists and can be opened.
	 */
	public abstract boolean exists();

	/**
	 * Opens a new stream over the font data, as {@link #openStream()}.
	 */
	@Override
	public SeekableStream getStream()
	{
		return openStream();
	}
}
