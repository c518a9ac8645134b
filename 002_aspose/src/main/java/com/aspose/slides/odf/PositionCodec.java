package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the property of a KPI that an MDX metadata record refers to (p of k,
 * ST_MdxKPIProperty) to codes and back; 0 is kept for an absent attribute. Codes: v 1 (value), g 2
 * (goal), s 3 (status), t 4 (trend), w 5 (weight), m 6 (current time member).
 */
public class PositionCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "v", "g", "s", "t", "w", "m");

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int decode(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String encode(int code)
	{
		return NAMES.getName(code);
	}
}
