package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML preset dash names (ST_PresetLineDashVal, the val of a:prstDash) to codes and
 * back: solid 0, dot 1, dash 2, lgDash 3, dashDot 4, lgDashDot 5, lgDashDotDot 6, sysDash 7,
 * sysDot 8, sysDashDot 9, sysDashDotDot 10 (11 is kept for a custom dash).
 */
public class PresetLineDashCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"solid", "dot", "dash", "lgDash", "dashDot", "lgDashDot", "lgDashDotDot", "sysDash", "sysDot", "sysDashDot", "sysDashDotDot" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte parse(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
