package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart built-in display units (val of c:builtInUnit, ST_BuiltInUnit) to codes and back;
 * 0 is kept for an absent attribute. Codes: hundreds 1, thousands 2, tenThousands 3,
 * hundredThousands 4, millions 5, tenMillions 6, hundredMillions 7, billions 8, trillions 9.
 */
public class XmlIntConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"hundreds", "thousands", "tenThousands", "hundredThousands", "millions", "tenMillions",
		"hundredMillions", "billions", "trillions" });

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
