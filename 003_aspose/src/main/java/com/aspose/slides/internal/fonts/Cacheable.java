package com.aspose.slides.internal.fonts;

/**
 * Listener told when a glyph key has been added to a glyph set ({@link CharSet#addedHandlers}).
 */
public interface Cacheable
{
	/**
	 * Called after the set has changed.
	 *
	 * @param sender The glyph set.
	 * @param info The key that was added.
	 */
	void onChanged(Object sender, ChangeInfo info);
}
