package com.aspose.slides.internal.fonts;

/**
 * Reads the files of a font (a {@link RuleGroup}) into a font program. There is one loader per
 * font format.
 */
public abstract class FontLoaderBase
{
	/**
	 * Reads a font.
	 *
	 * @param fontSource The files of the font.
	 * @return The font program.
	 */
	public abstract FontProgram load(RuleGroup fontSource);
}
