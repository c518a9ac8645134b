package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML font collection indexes (idx of a:fontRef, ST_FontCollectionIndex) to codes
 * and back; the attribute is always written, so the codes start at 0. The codes are those of the
 * shape style's font collection index, which the effective paragraph data reads: none 0, minor 1,
 * major 2.
 */
public class FontCollectionIndexConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "minor", "major" });

	/**
	 * Returns the code of a name; a name not in the list gives -1.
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
