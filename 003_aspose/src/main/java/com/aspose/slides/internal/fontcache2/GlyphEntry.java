package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.util.TableWriter;

/**
 * The horizontal metrics record of one glyph (an 'hmtx' longHorMetric): its advance width and
 * the second word of the record, the left side bearing, which the character map keeps as the
 * flags of the entry.
 */
public class GlyphEntry
{
	/**
	 * Advance width in design units (unsigned 16 bits).
	 */
	public int advanceWidth;

	/**
	 * The second word of the record (signed 16 bits).
	 */
	public int flags;

	public GlyphEntry(int advanceWidth, int flags)
	{
		this.advanceWidth = advanceWidth;
		this.flags = flags;
	}

	/**
	 * Writes the record as it stands in an 'hmtx' table: advance width, then the second word.
	 */
	public final void writeTo(TableWriter writer)
	{
		writer.writeUInt16(advanceWidth & 0xffff);
		writer.writeShort(flags);
	}
}
