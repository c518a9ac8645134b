package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF fill image reference points (draw:fill-image-ref-point) to codes and back; 0 is
 * kept for an absent attribute. Codes: top-left 1, top 2, top-right 3, left 4, center 5, right 6,
 * bottom-left 7, bottom 8, bottom-right 9.
 */
public class FillImageRefPoint
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"top-left", "top", "top-right", "left", "center", "right", "bottom-left", "bottom",
		"bottom-right" });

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
