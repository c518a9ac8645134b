package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AreaType;

/**
 * Converts what the size of a bubble stands for (sizeRepresents val: area or w) to codes and back,
 * under the name the bubble chart elements call; codes as in AreaType.
 */
public class AreaKeywords
{
	/**
	 * Returns the code of a name.
	 */
	public static int parse(String name)
	{
		return AreaType.parse(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return AreaType.format(code);
	}
}
