package com.aspose.slides;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * A file of an export's output whose content is produced when it is written.
 */
abstract class OutputFile
{
	/**
	 * Writes the file's content to the stream at its current position.
	 */
	public abstract void writeTo(SeekableStream stream);
}
