package com.aspose.slides.internal.fonts;

/**
 * Listener told when a glyph set has been emptied ({@link CharSet#clearedHandlers}).
 */
public interface GlyphNameWriter
{
	/**
	 * Called after every key has been removed from the set.
	 *
	 * @param sender The glyph set.
	 */
	void onCleared(Object sender);
}
