package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML font alignments (fontAlgn of a:pPr, ST_TextFontAlignType) to codes and back;
 * -1 is kept for an absent attribute. Codes: auto 0, t 1, ctr 2, base 3, b 4.
 */
public class ShapeAnimationBase
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"auto", "t", "ctr", "base", "b" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static int parseFontAlignment(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : -1;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatFontAlignment(int code)
	{
		return NAMES.getName(code);
	}
}
