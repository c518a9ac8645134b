package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML placeholder sizes (sz of p:ph, ST_PlaceholderSize) to codes and back.
 * Codes: full 0, half 1, quarter 2.
 */
public class AxisInfo
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"full", "half", "quarter" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte fromXml(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toXml(byte code)
	{
		return NAMES.getName(code);
	}
}
