package com.aspose.slides;

/**
 * The shared glyph builder of math layout. Its glyph variants are built once and only read
 * afterwards, so one instance serves every formula.
 */
final class DefaultStyles
{
	static final StyleBase2 DEFAULT = new StretchyGlyphLayout();

	private DefaultStyles()
	{
	}
}
