package com.aspose.slides.internal.fonts;

/**
 * The 'CFF ' table of an OpenType font with PostScript outlines: the bytes of the CFF font
 * program, read as a {@link SubsetTable}.
 */
public class CffDataTable extends SubsetTable
{
	public CffDataTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}
}
