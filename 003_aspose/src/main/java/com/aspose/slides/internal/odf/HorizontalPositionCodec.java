package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF horizontal positions of frames (style:horizontal-pos) to codes and back; 0 is kept
 * for an absent attribute. Codes: left 1, center 2, right 3, from-left 4, inside 5, outside 6,
 * from-inside 7. Not the wp:positionH element HorizontalPosition.
 */
public class HorizontalPositionCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"left", "center", "right", "from-left", "inside", "outside", "from-inside" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
