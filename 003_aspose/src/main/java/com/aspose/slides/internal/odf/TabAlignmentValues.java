package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML tab alignments (algn of a:tab, ST_TextTabAlignType) to codes and back; 0 is
 * kept for an absent attribute. Codes: l 1, ctr 2, r 3, dec 4.
 */
public class TabAlignmentValues
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"l", "ctr", "r", "dec" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseTabAlignment(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatTabAlignment(int code)
	{
		return NAMES.getName(code);
	}
}
