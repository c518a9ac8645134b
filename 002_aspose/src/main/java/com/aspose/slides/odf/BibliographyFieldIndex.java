/*
 * Converts between bibliography field names and their positions in a fixed name list; fromName and
 * toName both delegate to one shared NameArray.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class BibliographyFieldIndex {
	/**
	 * The names follow the order of the BibliographyField constants from ADDRESS to YEAR, so any
	 * change here must be made in both lists.
	 */
	private static final NameArray NAMES = new NameArray(1, new String[] {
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
			"year"
	});
	
	public static int fromName(String s) {
		return NAMES.indexOf(s);
	}
	
	public static String toName(int i) {
		return NAMES.getName(i);
	}
}
