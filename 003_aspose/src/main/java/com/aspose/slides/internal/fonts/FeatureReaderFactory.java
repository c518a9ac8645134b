package com.aspose.slides.internal.fonts;

/**
 * A subset of a font: the font it is taken from and the set of glyph keys it keeps. Adding keys
 * to the set widens the subset; writing the subset keeps only those glyphs.
 */
public interface FeatureReaderFactory
{
	/**
	 * Gets the keys of the glyphs that the subset keeps.
	 */
	CharSet getGlyphKeys();

	/**
	 * Gets the font the subset is taken from.
	 */
	FontProgram getFont();

	/**
	 * Maps the characters of a text to the glyph keys of this font.
	 *
	 * @param text The text.
	 * @return One key per character (or per shaped glyph).
	 */
	GlyphKey[] toGlyphs(String text);

	/**
	 * Writes the subset as a font file.
	 *
	 * @param stream The stream to write to.
	 */
	void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream);
}
