package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Trace;

/**
 * Metrics of one of the standard PDF base fonts: names, vertical metrics and widths scaled by the
 * font size (in thousandths of a unit), kerning pairs, and the mapping of characters to the
 * single-byte codes of the font's encoding.
 */
public abstract class FontMetrics {
	private boolean used;
	private final List<Integer> reportedMissing = new List<Integer>();

	public abstract String getEncodingName();

	public abstract String getFontName();

	public abstract String getDisplayName();

	public abstract int getAscent(int fontSize);

	public abstract int getDescent(int fontSize);

	public abstract int getCapHeight(int fontSize);

	public abstract int getXHeight(int fontSize);

	/**
	 * Width of an encoded character code at the font size.
	 */
	public abstract int getScaledWidth(int charCode, int fontSize);

	public abstract boolean hasKerning();

	/**
	 * Kerning adjustments: first code, then second code, to the adjustment.
	 */
	public abstract Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs();

	/**
	 * The code of a character in the font's encoding; a character the encoding lacks gives '#'.
	 */
	public abstract int getCharCode(int code);

	public abstract boolean canEncode(char c);

	/**
	 * Called at the start of every character lookup: a looked-up font counts as used.
	 */
	protected final void beginCharLookup() {
		used = true;
	}

	/**
	 * Called when the encoding has no code for a character; each character is reported once per
	 * font object.
	 */
	protected final void notifyMissingChar(int code) {
		if (reportedMissing.containsItem(code))
			return;
		reportedMissing.addItem(code);
		Trace.writeLine("Glyph " + code + " (0x" + Integer.toHexString(code) + ") not available in font "
				+ getFontName());
	}
}
