package com.aspose.slides.internal.fonts;

/**
 * The format names (file extensions) that the files of a font are marked with.
 */
public final class FontFormats
{
	private FontFormats()
	{
	}

	/**
	 * TrueType font file.
	 */
	public static String getTrueType()
	{
		return "ttf";
	}

	/**
	 * OpenType font file.
	 */
	public static String getOpenType()
	{
		return "otf";
	}

	/**
	 * TrueType collection file.
	 */
	public static String getTrueTypeCollection()
	{
		return "ttc";
	}

	/**
	 * Type 1 font program (binary form).
	 */
	public static String getType1()
	{
		return "pfb";
	}

	/**
	 * Bare CFF font program.
	 */
	public static String getCff()
	{
		return "cff";
	}
}
