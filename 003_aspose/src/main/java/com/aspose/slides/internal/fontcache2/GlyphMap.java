package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * The kerning pairs of a font ('kern' table or GPOS pair adjustments): by first glyph index, the
 * pairs it starts, by second glyph index. The first adjustment added for a pair is kept, as the
 * first lookup subtable that covers a pair is the one that applies.
 */
public class GlyphMap extends Dictionary<Long, Dictionary<Long, GlyphRef>>
{
	/**
	 * Adds the pair that starts with the given glyph.
	 */
	public final void addEntry(int firstGlyph, GlyphRef pair)
	{
		Long key = (long) firstGlyph;
		Dictionary<Long, GlyphRef> pairs;
		if (containsKey(key))
		{
			pairs = get_Item(key);
		}
		else
		{
			pairs = new Dictionary<Long, GlyphRef>();
			addItem(key, pairs);
		}

		Long second = (long) pair.getSecondGlyph();
		if (!pairs.containsKey(second))
		{
			pairs.addItem(second, pair);
		}
	}

	/**
	 * Adds every pair of another map (the pairs read from one lookup subtable).
	 */
	public final void addInfo(GlyphMap other)
	{
		for (KeyValuePair<Long, Dictionary<Long, GlyphRef>> item : other)
		{
			int firstGlyph = (int) item.getKey().longValue();
			for (KeyValuePair<Long, GlyphRef> pair : item.getValue())
			{
				addEntry(firstGlyph, pair.getValue());
			}
		}
	}
}
