/*
 * Maps underline style names to their positions in an 18-entry list and back. For example,
 * toByte("dbl") gives 3 and toName(3) gives "dbl".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class UnderlineStyleMapper
{
	private static final NameIndex names = new NameIndex(new String[] {
		"none",
		"words",
		"sng",
		"dbl",
		"heavy",
		"dotted",
		"dottedHeavy",
		"dash",
		"dashHeavy",
		"dashLong",
		"dashLongHeavy",
		"dotDash",
		"dotDashHeavy",
		"dotDotDash",
		"dotDotDashHeavy",
		"wavy",
		"wavyHeavy",
		"wavyDbl"});

	
	public static byte toByte(String name)
	{
		return (byte)names.getIndex(name);
	}

	
	public static String toName(byte b)
	{
		return names.getName(b);
	}
}
