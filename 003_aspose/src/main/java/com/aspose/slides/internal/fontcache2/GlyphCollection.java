package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.util.TableReader;

/**
 * The glyphs of a font face with their horizontal metrics, by glyph index, as read from the
 * 'hmtx' table. A glyph index past the end gives the missing glyph (glyph 0).
 */
public class GlyphCollection
{
	private final Slot[] slots;

	/**
	 * Reads the 'hmtx' table at the reader's position: numberOfHMetrics full records, then one
	 * left side bearing for each further glyph, which shares the last advance width.
	 */
	public GlyphCollection(TableReader reader, int numberOfHMetrics, int numGlyphs)
	{
		int count = Math.max(numGlyphs, numberOfHMetrics);
		slots = new Slot[Math.max(count, 1)];
		int advanceWidth = 0;
		for (int i = 0; i < count; i++)
		{
			int sideBearing;
			if (i < numberOfHMetrics)
			{
				advanceWidth = reader.readUInt16();
				sideBearing = reader.readInt16();
			}
			else
			{
				sideBearing = reader.readInt16();
			}
			slots[i] = new Slot(new GlyphEntry(advanceWidth, sideBearing));
		}
		if (count == 0)
		{
			slots[0] = new Slot(new GlyphEntry(0, 0));
		}
	}

	/**
	 * Gets the glyph of an index.
	 */
	public final Slot getGlyph(int glyphIndex)
	{
		if (glyphIndex < 0 || glyphIndex >= slots.length)
		{
			glyphIndex = 0;
		}
		return slots[glyphIndex];
	}

	/**
	 * One glyph of the collection.
	 */
	public static class Slot
	{
		private final GlyphEntry entry;

		public Slot(GlyphEntry entry)
		{
			this.entry = entry;
		}

		/**
		 * The metrics record of the glyph.
		 */
		public final GlyphEntry getEntry()
		{
			return entry;
		}
	}
}
