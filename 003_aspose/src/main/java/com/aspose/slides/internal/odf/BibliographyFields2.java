/*
 * Maps bibliography field names to integer codes and back through one shared, immutable NameIndex
 * table: indexOfName turns a name into its code, and nameOf turns a code back into its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class BibliographyFields2
{
	private static final NameIndex names =
			new NameIndex(1, new String[]
					{
					"address",
					"annote",
					"author",
					"bibliography-type",
					"booktitle",
					"chapter",
					"custom1",
					"custom2",
					"custom3",
					"custom4",
					"custom5",
					"edition",
					"editor",
					"howpublished",
					"identifier",
					"institution",
					"isbn",
					"issn",
					"journal",
					"month",
					"note",
					"number",
					"organizations",
					"pages",
					"publisher",
					"report-type",
					"school",
					"series",
					"title",
					"url",
					"volume",
					"year",
					});

	public static int indexOfName(String name)
	{
		// A name absent from the table yields 0 instead of being passed to getIndex, so callers
		// can treat 0 as "not recognised".
		return names.containsName(name) ? names.getIndex(name) : 0;
	}

	public static String nameOf(int index)
	{
		return names.getName(index);
	}
}
