/*
 * Maps underline style names to int codes and back by table position. parse returns 0 for a name
 * the table lacks, and format looks up the name for a code.
 */
package com.aspose.slides.internal.odf;

public class UnderlineType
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
			"single",
			"words",
			"double",
			"thick",
			"dotted",
			"dottedHeavy",
			"dash",
			"dashedHeavy",
			"dashLong",
			"dashLongHeavy",
			"dotDash",
			"dashDotHeavy",
			"dotDotDash",
			"dashDotDotHeavy",
			"wave",
			"wavyHeavy",
			"wavyDouble",
			"none"});
}
