/*
 * Translates bibliography field strings to positions in a fixed NameArray and back, with fromName
 * and toName passing straight through to it.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class BibliographyFieldTable {
	/**
	 * The order matches BibliographyField from ADDRESS to YEAR, and it is the same list as in
	 * BibliographyFieldIndex; keep all three in step.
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
