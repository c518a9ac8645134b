package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * The values of the resize handles of a diagram layout (val of dgm:resizeHandles,
 * ST_ResizeHandlesStr): exact 0 and rel 1, by their index in this list.
 */
public class RelNames
{
	private static final NameIndex NAMES = new NameIndex("exact", "rel");

	/**
	 * Returns the index of a value; a value not in the list throws.
	 */
	public static int indexOf(String name)
	{
		if (!NAMES.containsName(name))
			throw new IllegalArgumentException("Unknown resize handles value: " + name);
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the value at an index.
	 */
	public static String nameOf(int index)
	{
		return NAMES.getName(index);
	}
}
