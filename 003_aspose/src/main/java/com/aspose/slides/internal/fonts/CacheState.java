package com.aspose.slides.internal.fonts;

import java.util.TreeSet;

/**
 * The glyph indices a font subset uses, kept in step with its glyph set: each glyph added is
 * recorded with {@link #invalidate}, and {@link #apply} forgets them all when the glyph set is
 * cleared. Changes are made between {@link #begin} and {@link #reset}; the indices are read in
 * ascending order.
 */
public class CacheState
{
	private final TreeSet<Integer> usedGlyphs = new TreeSet<Integer>();
	private int depth;

	/**
	 * Starts a change.
	 */
	public synchronized void begin()
	{
		depth++;
	}

	/**
	 * Ends the change started last; a state with no change open is left as it is.
	 */
	public synchronized void reset()
	{
		if (depth > 0)
		{
			depth--;
		}
	}

	/**
	 * Records that the subset uses a glyph.
	 *
	 * @param glyphIndex The glyph index.
	 */
	public synchronized void invalidate(int glyphIndex)
	{
		usedGlyphs.add(Integer.valueOf(glyphIndex));
	}

	/**
	 * Forgets every recorded glyph, after the glyph set has been cleared.
	 */
	public synchronized void apply()
	{
		usedGlyphs.clear();
	}

	/**
	 * Gets the glyph indices the subset uses, in ascending order (a copy).
	 */
	public synchronized TreeSet<Integer> getUsedGlyphs()
	{
		return new TreeSet<Integer>(usedGlyphs);
	}
}
