package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML color scheme indexes (bg1, tx1 ... of color maps, ST_ColorSchemeIndex) to
 * codes and back. Codes: dk1 0, lt1 1, dk2 2, lt2 3, accent1 4, accent2 5, accent3 6, accent4 7,
 * accent5 8, accent6 9, hlink 10, folHlink 11.
 */
public class ColorMapValueConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6",
		"hlink", "folHlink" });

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
