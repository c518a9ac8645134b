package com.aspose.slides.internal.fonts;

/**
 * Listener told when a glyph key has been removed from a glyph set
 * ({@link CharSet#removedHandlers}).
 */
public interface CharStringWriter
{
	/**
	 * Called after the set has changed.
	 *
	 * @param sender The glyph set.
	 * @param info The key that was removed.
	 */
	void onChanged(Object sender, ChangeInfo info);
}
