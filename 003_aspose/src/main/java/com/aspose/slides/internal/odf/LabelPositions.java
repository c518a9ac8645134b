/*
 * Converts between chart label-position keywords and integer codes through one fixed name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class LabelPositions {
	private static final NameIndex LABEL_POSITIONS = new NameIndex(1, new String[] { "start", "end", "top",
		"bottom", "top-start", "bottom-start", "top-end", "bottom-end" });

	public static int parsePosition(String value) {
		// Names not in the table give 0, so callers get 0 for an absent or unknown keyword.
		return LABEL_POSITIONS.containsName(value) ? LABEL_POSITIONS.getIndex(value) : 0;
	}

	public static String formatPosition(int labelPosition) {
		// The reverse lookup uses the same table, so codes returned by parsePosition map back to
		// their keywords.
		return LABEL_POSITIONS.getName(labelPosition);
	}
}
