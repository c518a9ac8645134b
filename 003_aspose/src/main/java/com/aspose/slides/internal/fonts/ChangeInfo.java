package com.aspose.slides.internal.fonts;

/**
 * Describes one change of a glyph set: the glyph key that was added or removed.
 */
public class ChangeInfo
{
	/**
	 * The glyph key the change is about.
	 */
	public final GlyphKey key;

	public ChangeInfo(GlyphKey key)
	{
		this.key = key;
	}
}
