package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML run vertical alignments (w:val of w:vertAlign, ST_VerticalAlignRun)
 * to codes and back; the element always writes its value, so the codes start at 0. Codes:
 * baseline 0, superscript 1, subscript 2.
 */
public class EnumValueFormat
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"baseline", "superscript", "subscript" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
