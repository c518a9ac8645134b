package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML bevel presets (prst of a:bevelT and a:bevelB, ST_BevelPresetType) to codes
 * and back; 0 is kept for an absent attribute. Codes: relaxedInset 1, circle 2, slope 3, cross 4,
 * angle 5, softRound 6, convex 7, coolSlant 8, divot 9, riblet 10, hardEdge 11, artDeco 12.
 */
public class PresetGeometries
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"relaxedInset", "circle", "slope", "cross", "angle", "softRound", "convex", "coolSlant", "divot",
		"riblet", "hardEdge", "artDeco" });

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
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
