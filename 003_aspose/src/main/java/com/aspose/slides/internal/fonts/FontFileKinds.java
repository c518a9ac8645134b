package com.aspose.slides.internal.fonts;

/**
 * The kinds the files of a Type 1 font are marked with in a RuleGroup: the font program in binary
 * (PFB, also the form embedded in documents) or text (PFA) form, and the metrics files (AFM, PFM).
 */
public final class FontFileKinds
{
	private FontFileKinds()
	{
	}

	/**
	 * Binary font program (PFB).
	 */
	public static String embedded()
	{
		return FontFormats.getType1();
	}

	/**
	 * Text font program (PFA).
	 */
	public static String pfa()
	{
		return "pfa";
	}

	/**
	 * Adobe font metrics (text).
	 */
	public static String afm()
	{
		return "afm";
	}

	/**
	 * Printer font metrics (binary).
	 */
	public static String pfm()
	{
		return "pfm";
	}
}
