package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontcache2.ElementReader;
import com.aspose.slides.internal.fontcache2.FontDataSource;
import com.aspose.slides.internal.fontcache2.FontFace;

/**
 * Loads a font face from TrueType or OpenType font data held in memory (a single font or a
 * collection).
 */
public class FontLoader
{
	/**
	 * Reads the face of the data whose full name is the given name; the first face of the data
	 * when none has that name.
	 *
	 * @param data The font data.
	 * @param name The full name of the face to read.
	 * @return The face, which reads its glyphs from the data later.
	 */
	public final FontFace load(byte[] data, String name)
	{
		return new ElementReader().readFace(new FontDataSource(data), name);
	}
}
