package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML transition patterns (pattern, ST_TransitionPattern) to codes and back;
 * 0 is kept for an absent attribute. Codes: diamond 1, hexagon 2.
 */
public class PatternTypes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"diamond", "hexagon" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int indexOfName(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String nameOf(int code)
	{
		return NAMES.getName(code);
	}
}
