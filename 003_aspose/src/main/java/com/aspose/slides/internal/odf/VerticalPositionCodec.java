package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF vertical positions of frames and list images (style:vertical-pos) to codes and
 * back; 0 is kept for an absent attribute. Codes: top 1, middle 2, bottom 3, from-top 4, below 5.
 * Not the wp:positionV element VerticalPosition.
 */
public class VerticalPositionCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"top", "middle", "bottom", "from-top", "below" });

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
