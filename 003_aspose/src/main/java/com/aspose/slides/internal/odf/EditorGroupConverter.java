package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML editor groups (w:edGrp, ST_EdGrp) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, everyone 2, administrators 3, contributors 4, editors 5,
 * owners 6, current 7.
 */
public class EditorGroupConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "everyone", "administrators", "contributors", "editors", "owners", "current" });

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
