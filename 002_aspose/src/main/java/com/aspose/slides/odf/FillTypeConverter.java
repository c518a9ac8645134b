package com.aspose.slides.odf;

/**
 * Converts VML fill types (type, filltype) to codes and back, under the names the elements of this
 * package call; codes as in the internal ODF FillTypeConverter.
 */
public class FillTypeConverter extends com.aspose.slides.internal.odf.FillTypeConverter
{
	/**
	 * Returns the code of a fill type name.
	 */
	public static int parse(String name)
	{
		return parseFillType(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return formatFillType(code);
	}
}
