package com.aspose.slides.internal.fonts;

/**
 * The encoding vector of a Type 1 font: the glyph name of each of the 256 character codes (null
 * for a code the font leaves unused).
 */
public class GlyphEncoding
{
	private final String[] names = new String[256];

	/**
	 * Gets the glyph name of a code, or null for an unused code or one outside 0..255.
	 */
	public final String getGlyphName(int code)
	{
		return code >= 0 && code < 256 ? names[code] : null;
	}

	/**
	 * Sets the glyph name of a code; codes outside 0..255 are ignored.
	 */
	public final void put(int code, String glyphName)
	{
		if (code >= 0 && code < 256)
		{
			names[code] = glyphName;
		}
	}

	/**
	 * Leaves every code unused.
	 */
	public final void clear()
	{
		java.util.Arrays.fill(names, null);
	}

	/**
	 * Sets the Adobe standard encoding: each code its first standard name, the other codes unused.
	 */
	public final void setStandardEncoding()
	{
		clear();
		for (int code = 0; code < 256; code++)
		{
			if (CffEncodings.standardEncoding.getCount((char) code) > 0)
			{
				names[code] = CffEncodings.standardEncoding.getString((char) code, 0);
			}
		}
	}
}
