/*
 * Translates bibliography entry type names, such as "book" or "techreport", to integer codes and
 * back through a single static NameIndex table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class BibliographyTypes
{
	private static final NameIndex names =
			new NameIndex(1, new String[]
					{
					"article",
					"book",
					"booklet",
					"conference",
					"custom1",
					"custom2",
					"custom3",
					"custom4",
					"custom5",
					"email",
					"inbook",
					"incollection",
					"inproceedings",
					"journal",
					"manual",
					"mastersthesis",
					"misc",
					"phdthesis",
					"proceedings",
					"techreport",
					"unpublished",
					"www",
					});

	public static int indexOfName(String name)
	{
		// A name not in the table, for example "thesis", falls back to 0 instead of being looked
		// up.
		return names.containsName(name) ? names.getIndex(name) : 0;
	}

	public static String nameOf(int index)
	{
		return names.getName(index);
	}
}
