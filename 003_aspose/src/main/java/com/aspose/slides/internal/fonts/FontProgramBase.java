package com.aspose.slides.internal.fonts;

/**
 * Writes a font program as a font file of its format. {@link #createWriter} picks the writer for
 * a font: the sfnt writer for TrueType fonts (closing a subset over the components of its composite
 * glyphs first) and the Type 1 writer for Type 1 subsets.
 */
public abstract class FontProgramBase
{
	/**
	 * The font being written.
	 */
	protected FontProgram font;

	/**
	 * The stream the font file is written to.
	 */
	protected com.aspose.slides.ms.pbdb106a0.fileio.FontSource output;

	/**
	 * Makes the writer for a font.
	 *
	 * @param font The font to write.
	 * @param output The stream to write to.
	 * @return The writer.
	 */
	public static FontProgramBase createWriter(FontProgram font, com.aspose.slides.ms.pbdb106a0.fileio.FontSource output)
	{
		FontProgramBase writer;
		if (font instanceof FontContext2)
		{
			writer = new GlyphClosureProcessor();
		}
		else if (font instanceof TrueTypeFont)
		{
			writer = new GlyphProcessor();
		}
		else if (font instanceof CachedFontProgram)
		{
			writer = new Type1FontSubsetter();
		}
		else
		{
			throw new FeatureNotSupportedException("Writing this font type is not supported.");
		}
		writer.font = font;
		writer.output = output;
		return writer;
	}

	/**
	 * Writes the font file.
	 */
	public abstract void writeFont();

	/**
	 * Prepares the font for writing (a subset writer adds the glyphs the kept glyphs depend on)
	 * and writes it.
	 */
	public void process()
	{
		writeFont();
	}
}
