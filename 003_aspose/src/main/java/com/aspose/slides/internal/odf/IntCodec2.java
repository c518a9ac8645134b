package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML scheme color names (the "val" of a:schemeClr) to scheme color codes and
 * back. A code is the name's position in the list: bg1 0, tx1 1, bg2 2, tx2 3, accent1 to
 * accent6 4 to 9, hlink 10, folHlink 11, phClr 12, dk1 13, lt1 14, dk2 15, lt2 16.
 */
public class IntCodec2
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"bg1", "tx1", "bg2", "tx2",
		"accent1", "accent2", "accent3", "accent4", "accent5", "accent6",
		"hlink", "folHlink", "phClr",
		"dk1", "lt1", "dk2", "lt2" });

	/**
	 * Returns the code of a scheme color name; a name that is not a scheme color throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the scheme color name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
