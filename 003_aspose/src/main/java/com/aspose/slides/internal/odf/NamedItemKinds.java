/*
 * Maps a fixed list of seven kind names to int kinds and back through one NameIndex. parseKind
 * returns 0 for any name not in the list, and kindToName looks up the name for a kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class NamedItemKinds
{
	private static final NameIndex kindNames = new NameIndex(1, new String[]
	{
		"page",
		"chapter",
		"direction",
		"text",
		"category-and-value",
		"caption",
		"value"
	});

	public static int parseKind(String name)
	{
		return kindNames.containsName(name) ? kindNames.getIndex(name) : 0;
	}

	public static String kindToName(int kind)
	{
		return kindNames.getName(kind);
	}
}
