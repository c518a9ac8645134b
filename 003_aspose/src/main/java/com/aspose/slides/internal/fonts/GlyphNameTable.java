package com.aspose.slides.internal.fonts;

/**
 * A glyph list: the characters that glyph names stand for, and the names of each character.
 */
public interface GlyphNameTable
{
	/**
	 * The glyph list of the standard PostScript glyph names.
	 */
	GlyphNameTable DEFAULT = CffEncodings.GLYPH_LIST;

	/**
	 * Gets the character a glyph name stands for, or '\0' when the list does not know the name.
	 */
	char getChar(String name);

	/**
	 * Gets the character a glyph name stands for, as {@link #getChar}.
	 */
	char getCharByName(String name);

	/**
	 * Gets the number of glyph names of a character.
	 */
	int getAlternateCount(char ch);

	/**
	 * Gets one of the glyph names of a character.
	 *
	 * @param ch The character.
	 * @param index The number of the name, from 0 to {@link #getAlternateCount} - 1.
	 */
	String getAlternate(char ch, int index);
}
