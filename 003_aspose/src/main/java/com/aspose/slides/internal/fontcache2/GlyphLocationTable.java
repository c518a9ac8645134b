package com.aspose.slides.internal.fontcache2;

/**
 * The location of a glyph table of a font ('loca' or 'glyf') under the name FontFile keeps it by;
 * everything is GlyphLocation's.
 */
public class GlyphLocationTable extends GlyphLocation
{
	public GlyphLocationTable(long offset, int length)
	{
		super(offset, length);
	}
}
