package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.imaging3.LongOption;

/**
 * A place the font cache takes fonts from: font folders, font files or font data in memory.
 * FontSourceBase is the base of the sources; a source also serves as the key under which the
 * fonts it gave are cached.
 */
public interface FontSource
{
	/**
	 * The font of the family name, size (in points) and style (1 bold, 2 italic), or null when
	 * the source has no such family.
	 */
	LongOption findFont(String name, float size, int style);

	/**
	 * The face of exactly the family name and style, without falling back to another family or
	 * style; null when there is none.
	 */
	FontFace findStrictFont(String name, int style);
}
