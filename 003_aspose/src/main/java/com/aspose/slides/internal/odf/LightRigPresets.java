/*
 * Converts between lighting rig preset names and integer codes, where a code is the name's
 * position in NAMES.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class LightRigPresets {
	private static final NameIndex NAMES = new NameIndex(new String[] { "balanced", "brightRoom", "chilly",
			"contrasting", "flat", "flood", "freezing", "glow", "harsh", "legacyFlat1", "legacyFlat2", "legacyFlat3",
			"legacyFlat4", "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "legacyNormal1",
			"legacyNormal2", "legacyNormal3", "legacyNormal4", "morning", "soft", "sunrise", "sunset", "threePt",
			"twoPt" });

	/**
	 * For example, "balanced" gives 0 and "twoPt", the last of 27 names, gives 26; format maps a
	 * code back to its name.
	 */
	public static int parse(String name) {
		return NAMES.getIndex(name);
	}

	public static String format(int value) {
		return NAMES.getName(value);
	}
}
