/*
 * Maps theme color names to int codes and back using the table below. parse returns 0 for any name
 * not listed, and format returns the name stored for a code.
 */
package com.aspose.slides.internal.odf;

public class ThemeColorType
{
	public static int parse(String value)
	{
		return names.containsName(value) ? names.getIndex(value) : 0;
	}

	public static String format(int index)
	{
		return names.getName(index);
	}

	private static final com.aspose.slides.internal.openxml.NameIndex names = new com.aspose.slides.internal.openxml.NameIndex(
			1,
			new String[] {
			"dark1",
			"light1",
			"dark2",
			"light2",
			"accent1",
			"accent2",
			"accent3",
			"accent4",
			"accent5",
			"accent6",
			"hyperlink",
			"followedHyperlink",
			"none",
			"background1",
			"text1",
			"background2",
			"text2"});
}
