package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts content control locks (w:val of w:lock, ST_Lock) to codes and back; 0 is kept for an
 * absent attribute. Codes: sdtLocked 1, contentLocked 2, unlocked 3, sdtContentLocked 4.
 */
public class EnumValueConverter2
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"sdtLocked", "contentLocked", "unlocked", "sdtContentLocked" });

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
