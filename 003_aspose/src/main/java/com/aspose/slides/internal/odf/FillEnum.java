package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SMIL fill modes (smil:fill) to codes and back; 0 is kept for an absent attribute. The
 * animation import maps remove, freeze and hold to the public fill types 0 to 2 and transition to
 * 3. Codes: remove 1, freeze 2, hold 3, auto 4, default 5, transition 6.
 */
public class FillEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"remove", "freeze", "hold", "auto", "default", "transition" });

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
