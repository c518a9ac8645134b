/*
 * Maps anchor-type names to integer codes and back through a NameIndex. parse returns 0 for any
 * name that is not listed, and format passes the code straight to getName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class TextAnchorType
{
	private static final NameIndex names = new NameIndex
	(
		1,
		new String[] {
			"page",
			"page-content",
			"frame",
			"frame-content",
			"paragraph",
			"paragraph-content",
			"char",
			"line",
			"baseline",
			"text"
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
