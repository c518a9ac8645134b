package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SMIL restart modes (smil:restart) to codes and back; 0 is kept for an absent
 * attribute. The animation import maps these codes to the public restart types (never 2, always
 * 0, whenNotActive 1, default not defined). Codes: never 1, always 2, whenNotActive 3, default 4.
 */
public class RestartEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"never", "always", "whenNotActive", "default" });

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
