/*
 * Converts placeholder type names such as "title", "notes" or "page-number" to integer codes and
 * back through one static NameIndex table; indexOfName gives 0 for names not listed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class PlaceholderTypes
{
	private static final NameIndex names =
			new NameIndex(1, new String[]
					{
					"title",
					"outline",
					"subtitle",
					"text",
					"graphic",
					"object",
					"chart",
					"table",
					"orgchart",
					"page",
					"notes",
					"handout",
					"header",
					"footer",
					"date-time",
					"page-number",
					});

	public static int indexOfName(String name)
	{
		return names.containsName(name) ? names.getIndex(name) : 0;
	}

	public static String nameOf(int index)
	{
		return names.getName(index);
	}
}
