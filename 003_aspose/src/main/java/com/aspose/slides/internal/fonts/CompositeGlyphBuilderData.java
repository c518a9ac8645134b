package com.aspose.slides.internal.fonts;

/**
 * The 'kern' table as the font names it: a {@link SideWallLayout}, whose format 0 kerning pairs
 * are read into a metrics builder.
 */
public class CompositeGlyphBuilderData extends SideWallLayout
{
	public CompositeGlyphBuilderData(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}
}
