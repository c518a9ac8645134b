package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts diagram point types (type of dgm:pt, ST_PtType) to codes and back; 0 is kept for an
 * absent attribute. Codes: node 1, asst 2, doc 3, pres 4, parTrans 5, sibTrans 6.
 */
public class NodeTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"node", "asst", "doc", "pres", "parTrans", "sibTrans" });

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
