package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML runtime node triggers (val of p:rtn, ST_TLTriggerRuntimeNode) to codes
 * and back; the element always writes its value, so the codes start at 0. Codes: first 0, last 1,
 * all 2.
 */
public class IntCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"first", "last", "all" });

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
