package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML page orientations (orientation of pageSetup, ST_Orientation) to codes
 * and back; 0 is kept for an absent attribute. Codes: default 1, portrait 2, landscape 3.
 */
public class OrientationConverter2
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"default", "portrait", "landscape" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromString(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toString(int code)
	{
		return NAMES.getName(code);
	}
}
