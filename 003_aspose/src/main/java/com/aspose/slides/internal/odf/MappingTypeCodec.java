package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the inkml mapping types to codes and back: identity 0, lookup 1, affine 2, formula 3,
 * unknown 4.
 */
public class MappingTypeCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"identity", "lookup", "affine", "formula", "unknown" });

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
