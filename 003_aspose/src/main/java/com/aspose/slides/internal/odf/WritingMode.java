/*
 * Converts writing-mode names to integer codes and back via a NameIndex. parse returns 0 for any
 * string not in the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class WritingMode
{
	private static final NameIndex names = new NameIndex
	(
		1,
		new String[] {
			"lr-tb",
			"rl-tb",
			"tb-rl",
			"tb-lr",
			"lr",
			"rl",
			"tb",
			"page"
		}
	);

	public static int parse(String s)
	{
		return names.containsName(s) ? names.getIndex(s) : 0;
	}

	public static String format(int i)
	{
		return names.getName(i);
	}
}
