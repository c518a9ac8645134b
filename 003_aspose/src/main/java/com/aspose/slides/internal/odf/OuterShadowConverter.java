package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts line break rules (style:line-break) to codes and back; 0 is kept for an absent
 * attribute. The codes follow the CSS line-break keywords: auto 1, loose 2, normal 3, strict 4
 * (the writer's paragraph styles set 4, strict; ODF itself writes normal and strict).
 */
public class OuterShadowConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"auto", "loose", "normal", "strict" });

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
