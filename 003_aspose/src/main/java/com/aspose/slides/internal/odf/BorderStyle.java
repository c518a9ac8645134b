/*
 * Maps border style names to int codes and back by position in the table below. parse returns 0
 * for any name the table lacks, so an unknown or misspelled name never reaches getIndex, and
 * format takes a code and returns its name.
 */
package com.aspose.slides.internal.odf;

public class BorderStyle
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
			"none",
			"single",
			"thick",
			"double",
			"hairline",
			"dot",
			"dash",
			"dotDash",
			"dashDotDot",
			"triple",
			"thinThickSmall",
			"thickThinSmall",
			"thickBetweenThinSmall",
			"thinThick",
			"thickThin",
			"thickBetweenThin",
			"thinThickLarge",
			"thickThinLarge",
			"thickBetweenThinLarge",
			"wave",
			"doubleWave",
			"dashedSmall",
			"dashDotStroked",
			"threeDEmboss",
			"threeDEngrave",
			"HTMLOutset",
			"HTMLInset"});
}
