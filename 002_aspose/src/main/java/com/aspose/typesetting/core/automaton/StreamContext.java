package com.aspose.typesetting.core.automaton;

import com.aspose.p6a2feef8.CharSource;

/**
 * A font that can substitute glyphs in a run of characters for a script and language, and reorder
 * combining marks after positioning.
 */
public interface StreamContext
{
	/** Whether the font has substitutions to perform. */
	boolean isComplete();

	/** The characters after the font's substitutions for the script and language. */
	CharSource advance(CharSource src, String label, String def);

	/** The characters with combining marks reordered by the given glyph adjustments. */
	CharSource consume(CharSource src, int[][] match, String label, String def);
}
