package com.aspose.slides.odf;

/**
 * Converts VML true/false attribute values to codes and back: "t", "true" and "1" give 1, and any
 * other value, such as "f", "false" or "0", gives 0. Code 1 is written as "t" and 0 as "f".
 */
public class BoolCodec
{
	/**
	 * Returns 1 for a true value and 0 otherwise.
	 */
	public static int parse(String value)
	{
		if (value == null)
			return 0;
		String text = value.trim();
		return "t".equals(text) || "true".equals(text) || "1".equals(text) ? 1 : 0;
	}

	/**
	 * Returns "t" for 1 and "f" for any other code.
	 */
	public static String format(int code)
	{
		return code == 1 ? "t" : "f";
	}
}
