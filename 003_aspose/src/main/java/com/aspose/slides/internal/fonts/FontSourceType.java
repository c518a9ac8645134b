package com.aspose.slides.internal.fonts;

/**
 * How a font file holds the font read from it: alone, or as one face of a font collection.
 */
public final class FontSourceType
{
	private static final int SINGLE = 0;
	private static final int COLLECTION = 1;

	private FontSourceType()
	{
	}

	/**
	 * The file holds one font.
	 */
	public static int single()
	{
		return SINGLE;
	}

	/**
	 * The file is a font collection (ttc) and the font is one of its faces.
	 */
	public static int collection()
	{
		return COLLECTION;
	}
}
