package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML diagram build types (bld of p:bldDgm, ST_TLDiagramBuildType) to codes
 * and back; 0 is kept for an absent attribute. Codes: whole 1, depthByNode 2, depthByBranch 3,
 * breadthByNode 4, breadthByLvl 5, cw 6, cwIn 7, cwOut 8, ccw 9, ccwIn 10, ccwOut 11, inByRing
 * 12, outByRing 13, up 14, down 15, allAtOnce 16, cust 17.
 */
public class GraphicBuildConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"whole", "depthByNode", "depthByBranch", "breadthByNode", "breadthByLvl", "cw", "cwIn", "cwOut",
		"ccw", "ccwIn", "ccwOut", "inByRing", "outByRing", "up", "down", "allAtOnce", "cust" });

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
