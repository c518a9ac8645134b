package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML paragraph alignments (algn of a:pPr, ST_TextAlignType) to codes and back; 0
 * is kept for an absent attribute. Codes: l 1, ctr 2, r 3, just 4, justLow 5, dist 6, thaiDist 7.
 */
public class TextAlignmentValues
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"l", "ctr", "r", "just", "justLow", "dist", "thaiDist" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseTextAlignment(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatTextAlignment(int code)
	{
		return NAMES.getName(code);
	}
}
