package com.aspose.slides.internal.fonts;

/**
 * A Type 1 font known only from its metrics files (AFM or PFM), without a font program: its
 * names and metrics are those the metrics files give, and it has no glyph outlines.
 */
public class CffFontProgram extends FontProgram2
{
	public CffFontProgram(RuleGroup fontInfo)
	{
		super(fontInfo);
	}

	/**
	 * Gets the font name given by the metrics file.
	 */
	@Override
	public String getFontName()
	{
		return ((FontProgramBuilder) getBuilder()).getFontName();
	}

	/**
	 * Gives null for every glyph: without a font program there are no outlines.
	 */
	@Override
	public PathGeometry getGlyphByCode(GlyphKey glyphKey)
	{
		return null;
	}
}
