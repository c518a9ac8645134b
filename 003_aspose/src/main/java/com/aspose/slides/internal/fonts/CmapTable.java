package com.aspose.slides.internal.fonts;

/**
 * The character map of a font program: maps character codes to glyph keys and back.
 */
public interface CmapTable
{
	/**
	 * Gets the character code a glyph is shown for, or 0 when it has none.
	 *
	 * @param glyph The glyph key.
	 */
	char toChar(GlyphKey glyph);

	/**
	 * Maps a character to a glyph.
	 *
	 * @param glyphIndex The glyph index.
	 * @param ch The character.
	 */
	void setChar(int glyphIndex, char ch);

	/**
	 * Gets the glyph that shows a character (a Unicode value).
	 *
	 * @param ch The character.
	 */
	GlyphKey lookupChar(int ch);

	/**
	 * Gets the glyph for a code of the font's own encoding.
	 *
	 * @param code The code.
	 */
	GlyphKey glyphAt(int code);
}
