/*
 * Converts border style names such as "dotted" or "wave" to integer codes and back; indexOfName
 * returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class BorderStyles
{
	private static final NameIndex names =
			new NameIndex(1, new String[]
					{
					"none",
					"solid",
					"dotted",
					"dash",
					"long-dash",
					"dot-dash",
					"dot-dot-dash",
					"wave",
					});

	public static int indexOfName(String name)
	{
		return names.containsName(name) ? names.getIndex(name) : 0;
	}

	public static String nameOf(int index)
	{
		return names.getName(index);
	}
}
