package com.aspose.slides.internal.fontcache2;

/**
 * Where a table of a font (such as 'loca' or 'glyf') lies in the font stream: its offset and its
 * length in bytes.
 */
public class GlyphLocation
{
	/**
	 * Offset of the table from the start of the font stream.
	 */
	public long offset;

	/**
	 * Length of the table in bytes.
	 */
	public int length;

	public GlyphLocation(long offset, int length)
	{
		this.offset = offset;
		this.length = length;
	}
}
