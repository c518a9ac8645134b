package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML web color types (clr of p:webPr, ST_WebColorType) to codes and back; 0
 * is kept for an absent attribute. Codes: none 1, browser 2, presentationText 3,
 * presentationAccent 4, whiteTextOnBlack 5, blackTextOnWhite 6.
 */
public class ColorEnumParser
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "browser", "presentationText", "presentationAccent", "whiteTextOnBlack",
		"blackTextOnWhite" });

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
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
