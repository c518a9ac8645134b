package com.aspose.slides.internal.fonts;

/**
 * A source of font data: a seekable stream over a font file or a block of bytes. Readers take the
 * stream from here and close it after use only when the source says they own it.
 */
public abstract class FontFile
{
	/**
	 * Gets the stream the font data is read from.
	 */
	public abstract com.aspose.slides.ms.pbdb106a0.fileio.FontSource getStream();

	/**
	 * Gets whether a reader that has finished with the stream must close it.
	 */
	public abstract boolean isStreamOwner();

	/**
	 * Makes a new source over the same data, whose stream has a position of its own.
	 */
	public abstract FontFile copy();

	/**
	 * Moves the stream to an absolute position, counted from the start of the data.
	 *
	 * @param position The position to set.
	 */
	public void seek(long position)
	{
		getStream().seek(position, 0);
	}
}
