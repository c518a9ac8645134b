/*
 * Maps effect direction names to positions in a fixed NameArray and back; fromName and toName
 * delegate straight to it.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class EffectDirectionNames {
	/**
	 * The 28 names run in the order of PresentationEffectDirection's PED_NONE = 1 to
	 * PED_COUNTER_CLOCKWISE = 28, with to-lower-right before to-lower-left, so reordering here
	 * must be mirrored there.
	 */
	private static final NameArray NAMES = new NameArray(1, new String[] {
			"none",
			"from-left",
			"from-top",
			"from-right",
			"from-bottom",
			"from-center",
			"from-upper-left",
			"from-upper-right",
			"from-lower-left",
			"from-lower-right",
			"to-left",
			"to-top",
			"to-right",
			"to-bottom",
			"to-upper-left",
			"to-upper-right",
			"to-lower-right",
			"to-lower-left",
			"path",
			"spiral-inward-left",
			"spiral-inward-right",
			"spiral-outward-left",
			"spiral-outward-right",
			"vertical",
			"horizontal",
			"to-center",
			"clockwise",
			"counter-clockwise"
	});
	
	public static int fromName(String s) {
		return NAMES.indexOf(s);
	}
	
	public static String toName(int i) {
		return NAMES.getName(i);
	}
}
