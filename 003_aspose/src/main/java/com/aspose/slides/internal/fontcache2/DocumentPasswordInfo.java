package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Where the data of a font comes from (a document part, a file, memory): it opens a new stream
 * over the font data for each read, which the reader disposes of.
 */
public abstract class DocumentPasswordInfo
{
	/**
	 * Opens a new stream over the font data, positioned at its start.
	 */
	public abstract SeekableStream getStream();
}
