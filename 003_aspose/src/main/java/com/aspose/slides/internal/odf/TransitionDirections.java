/*
 * Converts transition direction names, such as "from-left", "spiral-inward-right" or
 * "counter-clockwise", to integer codes and back using one static table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class TransitionDirections
{
	private static final NameIndex names =
			new NameIndex(1, new String[]
					{
					"none",
					"from-left",
					"from-top",
					"from-right",
					"from-bottom",
					"from-center",
					"from-upper-left",
					"from-upper-right",
					"from-lower-left",
					"from-lower-right",
					"to-left",
					"to-top",
					"to-right",
					"to-bottom",
					"to-upper-left",
					"to-upper-right",
					"to-lower-right",
					"to-lower-left",
					"path",
					"spiral-inward-left",
					"spiral-inward-right",
					"spiral-outward-left",
					"spiral-outward-right",
					"vertical",
					"horizontal",
					"to-center",
					"clockwise",
					"counter-clockwise",
					});

	public static int indexOfName(String name)
	{
		// A name not in the table, such as "from-middle", returns 0 instead of being passed to
		// getIndex.
		return names.containsName(name) ? names.getIndex(name) : 0;
	}

	public static String nameOf(int index)
	{
		return names.getName(index);
	}
}
