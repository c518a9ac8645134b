package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts comment statuses (status of threaded comments and replies) to codes and back; 0 is
 * kept for an absent attribute. Codes: active 1, resolved 2, closed 3.
 */
public class CommentStatus
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"active", "resolved", "closed" });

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
	public static String getName(int code)
	{
		return NAMES.getName(code);
	}
}
