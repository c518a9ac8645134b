package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SMIL default fill modes (smil:fillDefault) to codes and back; 0 is kept for an absent
 * attribute. Codes: remove 1, freeze 2, hold 3, transition 4, auto 5, inherit 6.
 */
public class FillDefaultEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"remove", "freeze", "hold", "transition", "auto", "inherit" });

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
