package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/** 
 Defines reference types.
 
*/
public class ReferenceTypes
{

	/**
	 * Order matters: a name's position sets its index, and it matches HorizontalRelation PAGE
	 * through CHAR, so insert nothing between entries.
	 */
	private static final NameIndex TYPE_NAMES = new NameIndex(1,
		new String[]
		{
			// Page.
			"page",

			// Page-content.
			"page-content",

			// Page start margin.
			"page-start-margin",

			// Page end margin.
			"page-end-margin",

			// Frame.
			"frame",

			// Frame content.
			"frame-content",

			// Frame start margin.
			"frame-start-margin",

			// Frame end margin.
			"frame-end-margin",

			// Paragraph.
			"paragraph",

			// Paragraph content.
			"paragraph-content",

			// Paragraph start margin.
			"paragraph-start-margin",

			// Paragraph end margin.
			"paragraph-end-margin",

			// Char.
			"char",
		});

	public static int toIndex(String name)
	{
		return TYPE_NAMES.getIndex(name);
	}

	public static String toName(int index)
	{
		return TYPE_NAMES.getName(index);
	}
}
