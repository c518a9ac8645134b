package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML corner directions (dir, ST_TransitionCornerDirectionType) to codes and
 * back; 0 is kept for an absent attribute. Codes: lu 1, ru 2, ld 3, rd 4.
 */
public class DirectionKinds
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"lu", "ru", "ld", "rd" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseKind(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String kindToName(int code)
	{
		return NAMES.getName(code);
	}
}
