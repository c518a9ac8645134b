package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts diagram connection types (type of dgm:cxn, ST_CxnType) to codes and back; 0 is kept
 * for an absent attribute. Codes: parOf 1, presOf 2, presParOf 3, unknownRelationship 4.
 */
public class ElementTypeEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"parOf", "presOf", "presParOf", "unknownRelationship" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int indexOf(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String nameOf(int code)
	{
		return NAMES.getName(code);
	}
}
