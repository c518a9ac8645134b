/*
 * Converts between chart marker-symbol keywords and integer codes through one fixed table of
 * fifteen names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class MarkerSymbols {
	private static final NameIndex MARKER_SYMBOLS = new NameIndex(1, new String[] { "square", "diamond",
		"arrow-down", "arrow-up", "arrow-right", "arrow-left", "bow-tie", "hourglass", "circle", "star",
		"x", "plus", "asterisk", "horizontal-bar", "vertical-bar" });

	public static int parseSymbol(String value) {
		// Any name outside the table, including an unknown symbol, yields 0.
		return MARKER_SYMBOLS.containsName(value) ? MARKER_SYMBOLS.getIndex(value) : 0;
	}

	public static String formatSymbol(int value) {
		// Uses the same table as parseSymbol, so a parsed code formats back to its keyword.
		return MARKER_SYMBOLS.getName(value);
	}
}
