/*
 * Maps presentation class strings to positions in a fixed NameArray and back.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class PresentationClassNames {
	private static final NameArray NAMES = new NameArray(1, new String[] {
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
			"page-number"
	});
	
	public static int fromName(String s) {
		// An unknown name gives 0, which equals PresentationClass.NOT_DEFINED, instead of whatever
		// indexOf returns when nothing matches.
		return NAMES.contains(s) ? NAMES.indexOf(s) : 0;
	}
	
	public static String toName(int i) {
		return NAMES.getName(i);
	}
}
