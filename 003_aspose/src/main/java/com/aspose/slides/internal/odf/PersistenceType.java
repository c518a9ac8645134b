package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ActiveX persistence kinds (ax:persistence, ST_Persistence) to codes and back; -1 is
 * kept for an absent attribute. Codes: persistPropertyBag 0, persistStream 1, persistStreamInit
 * 2, persistStorage 3.
 */
public class PersistenceType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"persistPropertyBag", "persistStream", "persistStreamInit", "persistStorage" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : -1;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
