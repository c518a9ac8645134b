package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the angle of a VML callout line (the angle of o:callout) to codes and back: any 1, 30
 * 2, 45 3, 60 4, 90 5, auto 6; 0 stays free for an absent attribute.
 */
public class AngleConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"any", "30", "45", "60", "90", "auto" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
