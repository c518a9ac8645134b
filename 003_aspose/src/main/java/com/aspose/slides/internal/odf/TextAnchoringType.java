package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML text anchoring types (anchor of a:bodyPr and table cells,
 * ST_TextAnchoringType) to codes and back; -1 is kept for an absent attribute. Codes: t 0, ctr 1,
 * b 2, just 3, dist 4.
 */
public class TextAnchoringType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"t", "ctr", "b", "just", "dist" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte parse(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
