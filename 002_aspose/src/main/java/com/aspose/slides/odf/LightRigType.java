/*
 * Maps each light rig preset name to its position in a fixed list of 27 names and back; for
 * example, balanced maps to 0 and chilly maps to 2.
 */
package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

public class LightRigType
{
	private static final NameArray presetNames;
	static
	{
		presetNames = new NameArray(new String[] { "balanced", "brightRoom", "chilly", "contrasting", "flat", "flood", "freezing", "glow", "harsh", "legacyFlat1", "legacyFlat2", "legacyFlat3", "legacyFlat4", "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "legacyNormal1", "legacyNormal2", "legacyNormal3", "legacyNormal4", "morning", "soft", "sunrise", "sunset", "threePt", "twoPt" });
	}
	public static int toIndex(String name)
	{
		return presetNames.indexOf(name);
	}
	/**
	 * Works as the inverse of toIndex over the same list.
	 */
	public static String toName(int index)
	{
		return presetNames.getName(index);
	}
}
