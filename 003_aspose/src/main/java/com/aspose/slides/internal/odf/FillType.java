package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML time node fill modes (fill of p:cTn, ST_TLTimeNodeFillType) to codes
 * and back; -1 is kept for an absent attribute. Codes: remove 0, freeze 1, hold 2, transition 3.
 */
public class FillType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"remove", "freeze", "hold", "transition" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte fromName(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(byte code)
	{
		return NAMES.getName(code);
	}
}
