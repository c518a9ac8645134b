package com.aspose.p6a2feef8.fontlookup;

import com.aspose.p6a2feef8.CharSource;

/**
 * A font that can position the glyphs of a run of characters for a script and language: the
 * adjustments of each glyph, at a given size or the font's own.
 */
public interface Labeled {

	boolean hasLabel();

	int[][] getTransitions(CharSource src, String label, String def, int size);

	int[][] getTransitions(CharSource src, String label, String def);

}
