package com.aspose.slides.internal.fonts;

/**
 * The character set of a Type 1 font program: its encoding vector, and whether the font is
 * symbolic (its glyphs are not the standard Latin set, so the encoding is not to be replaced).
 */
public class Type1Program
{
	private final GlyphEncoding encoding = new GlyphEncoding();
	private boolean symbolic;

	public final GlyphEncoding getEncoding()
	{
		return encoding;
	}

	public final void setSymbolic(boolean value)
	{
		symbolic = value;
	}
}
