package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML side directions (dir of transitions, ST_TransitionSideDirectionType) to
 * codes and back. Codes: l 0, u 1, r 2, d 3.
 */
public class ContentDirections
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"l", "u", "r", "d" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int indexOfName(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String nameOf(int code)
	{
		return NAMES.getName(code);
	}
}
