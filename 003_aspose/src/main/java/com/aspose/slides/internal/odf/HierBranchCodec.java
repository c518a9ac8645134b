package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts diagram hierarchy branch styles (val of dgm:hierBranch, ST_HierBranchStyle) to codes
 * and back; 0 is kept for an absent attribute. Codes: l 1, r 2, hang 3, std 4, init 5.
 */
public class HierBranchCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"l", "r", "hang", "std", "init" });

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
