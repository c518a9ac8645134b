/*
 * Maps a fixed set of page, frame, paragraph and char content element names to integer indices and
 * back, through one static NameIndex table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class ContentElementNames {

	public static int findIndex(String name) {
		// A name outside the table yields 0 instead of whatever getIndex would return for it.
		return elementTable.containsName(name) ? elementTable.getIndex(name) : 0;
	}

	public static String getName(int index) {
		return elementTable.getName(index);
	}

	private static final NameIndex elementTable = new NameIndex(1,
			new String[] { "page", "page-content", "page-start-margin", "page-end-margin", "frame", "frame-content",
					"frame-start-margin", "frame-end-margin", "paragraph", "paragraph-content", "paragraph-start-margin",
					"paragraph-end-margin", "char" });
}
