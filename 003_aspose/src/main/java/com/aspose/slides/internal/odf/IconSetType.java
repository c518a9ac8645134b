package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML icon sets (iconSet, ST_IconSetType and its 2009 additions) to codes and
 * back; 0 is kept for an absent attribute. Codes: 3Arrows 1, 3ArrowsGray 2, 3Flags 3,
 * 3TrafficLights1 4, 3TrafficLights2 5, 3Signs 6, 3Symbols 7, 3Symbols2 8, 4Arrows 9, 4ArrowsGray
 * 10, 4RedToBlack 11, 4Rating 12, 4TrafficLights 13, 5Arrows 14, 5ArrowsGray 15, 5Rating 16,
 * 5Quarters 17, 3Stars 18, 3Triangles 19, 5Boxes 20, NoIcons 21.
 */
public class IconSetType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"3Arrows", "3ArrowsGray", "3Flags", "3TrafficLights1", "3TrafficLights2", "3Signs", "3Symbols",
		"3Symbols2", "4Arrows", "4ArrowsGray", "4RedToBlack", "4Rating", "4TrafficLights", "5Arrows",
		"5ArrowsGray", "5Rating", "5Quarters", "3Stars", "3Triangles", "5Boxes", "NoIcons" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
