package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;

/**
 * The glyphs of a text being shaped, in text order: one {@link GlyphInfo} per character at first,
 * mapped through the font's character map; substitution features then replace, split and join
 * them. The current index is the position the feature being applied works at.
 */
public class GlyphSequence
{
	private final List<GlyphInfo> glyphs = new List<GlyphInfo>();
	private int currentIndex;

	/**
	 * Maps the characters of a text to the glyphs of a font.
	 *
	 * @param text The characters, with their clusters and features.
	 * @param font The font.
	 * @param joining Whether the positional forms (isol, fina, medi, init) named for the
	 * characters apply; when false they are dropped from the masks.
	 */
	public GlyphSequence(ShapingText text, TrueTypeFont font, boolean joining)
	{
		long positional = ShapingText.positionalMask();
		CmapTable cmap = font.getCmap();
		for (int i = 0; i < text.getCount(); i++)
		{
			GlyphKey key = cmap.lookupChar(text.getCodePoint(i));
			long mask = joining ? text.getMask(i) : text.getMask(i) & ~positional;
			glyphs.addItem(new GlyphInfo(key != null ? key : GlyphIndex.ZERO, text.getCluster(i), mask));
		}
	}

	/**
	 * Gets the glyphs.
	 */
	public List<GlyphInfo> getGlyphs()
	{
		return glyphs;
	}

	/**
	 * Gets the number of glyphs.
	 */
	public int getSize()
	{
		return glyphs.size();
	}

	/**
	 * Gets the position the feature being applied works at.
	 */
	public int getCurrentIndex()
	{
		return currentIndex;
	}

	void setCurrentIndex(int value)
	{
		currentIndex = value;
	}

	/**
	 * Gets the position after the current one.
	 */
	public int getNextIndex()
	{
		return currentIndex + 1;
	}
}
