/*
 * Translates fill pattern names to int codes by their place in the table below, and back again.
 * parse yields 0 for any name not in the table, and format returns the name for a code.
 */
package com.aspose.slides.internal.odf;

public class PatternType
{
	public static int parse(String value)
	{
		// Unknown names fall to 0 here instead of being passed to getIndex.
		return names.containsName(value) ? names.getIndex(value) : 0;
	}

	public static String format(int index)
	{
		return names.getName(index);
	}

	private static final com.aspose.slides.internal.openxml.NameIndex names = new com.aspose.slides.internal.openxml.NameIndex(
			1,
			new String[] {
			"nil",
			"clear",
			"solid",
			"horzStripe",
			"vertStripe",
			"reverseDiagStripe",
			"diagStripe",
			"horzCross",
			"diagCross",
			"thinHorzStripe",
			"thinVertStripe",
			"thinReverseDiagStripe",
			"thinDiagStripe",
			"thinHorzCross",
			"thinDiagCross",
			"pct5",
			"pct10",
			"pct12",
			"pct15",
			"pct20",
			"pct25",
			"pct30",
			"pct35",
			"pct37",
			"pct40",
			"pct45",
			"pct50",
			"pct55",
			"pct60",
			"pct62",
			"pct65",
			"pct70",
			"pct75",
			"pct80",
			"pct85",
			"pct87",
			"pct90",
			"pct95"});
}
