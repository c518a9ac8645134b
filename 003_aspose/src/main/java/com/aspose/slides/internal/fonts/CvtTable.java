package com.aspose.slides.internal.fonts;

/**
 * The 'cvt ' (control value) table of a TrueType font, kept as raw bytes: a {@link SubsetTable}.
 */
public class CvtTable extends SubsetTable
{
	public CvtTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public CvtTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}
}
