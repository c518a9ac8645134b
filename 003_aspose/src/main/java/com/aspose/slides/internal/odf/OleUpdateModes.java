package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML OLE update modes (oleUpdate, ST_OleUpdate) to codes and back; 0 is kept
 * for an absent attribute. Codes: OLEUPDATE_ALWAYS 1, OLEUPDATE_ONCALL 2.
 */
public class OleUpdateModes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"OLEUPDATE_ALWAYS", "OLEUPDATE_ONCALL" });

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
