package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the value axis crossing mode (c:crossBetween val, ST_CrossBetween) to codes and back.
 * Codes: between 0, midCat 1; -1 stands for an unknown or absent value.
 */
public class CrossBetweenConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"between", "midCat" });

	/**
	 * Returns the code of a name; a name not in the list gives -1.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : -1;
	}

	/**
	 * Returns the name of a code. The attribute is required, so a code that names no mode (the
	 * unset -1) is written as the first mode, between.
	 */
	public static String format(int code)
	{
		return code == 1 ? NAMES.getName(1) : NAMES.getName(0);
	}
}
