package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML ruby alignments (w:val of w:rubyAlign, ST_RubyAlign) to codes and back;
 * 0 is kept for an absent attribute. Codes: center 1, distributeLetter 2, distributeSpace 3,
 * left 4, right 5, rightVertical 6.
 */
public class RubyAlignConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"center", "distributeLetter", "distributeSpace", "left", "right", "rightVertical" });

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
