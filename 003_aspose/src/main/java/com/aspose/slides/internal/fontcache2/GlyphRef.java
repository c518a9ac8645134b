package com.aspose.slides.internal.fontcache2;

/**
 * One kerning pair as seen from its first glyph: the second glyph and the adjustments of the
 * first and of the second glyph.
 */
public class GlyphRef
{
	private final int secondGlyph;
	private final EncryptedSummary first;
	private final EncryptedSummary second;

	public GlyphRef(int secondGlyph, EncryptedSummary first, EncryptedSummary second)
	{
		this.secondGlyph = secondGlyph;
		this.first = first;
		this.second = second;
	}

	/**
	 * The glyph index of the second glyph of the pair.
	 */
	public final int getSecondGlyph()
	{
		return secondGlyph;
	}

	/**
	 * The adjustment of the first glyph.
	 */
	public final EncryptedSummary getFirst()
	{
		return first;
	}

	/**
	 * The adjustment of the second glyph.
	 */
	public final EncryptedSummary getSecond()
	{
		return second;
	}
}
