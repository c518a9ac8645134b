package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML OLE object aspects (dvAspect, ST_DvAspect) to codes and back; 0 is kept
 * for an absent attribute. Codes: DVASPECT_CONTENT 1, DVASPECT_ICON 2.
 */
public class DvAspects
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"DVASPECT_CONTENT", "DVASPECT_ICON" });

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
	public static String toXmlName(int code)
	{
		return NAMES.getName(code);
	}
}
