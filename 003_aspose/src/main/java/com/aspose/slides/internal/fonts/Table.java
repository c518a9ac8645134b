package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A subtable of an OpenType layout table (GSUB, GPOS, GDEF): a structure at a position in the font
 * file, whose offsets count from that position. Subclasses read themselves in
 * {@link #readBody}.
 */
public abstract class Table
{
	/**
	 * The position of the subtable in the font file.
	 */
	protected long baseOffset;

	/**
	 * @param baseOffset The position of the subtable in the font file.
	 */
	protected Table(long baseOffset)
	{
		this.baseOffset = baseOffset & 0xFFFFFFFFL;
	}

	/**
	 * @param parentOffset The position of the structure the offset counts from.
	 * @param offset The offset of the subtable from there.
	 */
	protected Table(long parentOffset, long offset)
	{
		this((parentOffset & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL));
	}

	/**
	 * Reads the subtable.
	 */
	public abstract void readBody(BinaryReader reader);

	/**
	 * Reads a subtable and puts the reader back where it was.
	 *
	 * @param table The subtable.
	 * @param reader The reader over the font file.
	 * @return The subtable, read.
	 */
	public static <T extends Table> T loadTable(T table, BinaryReader reader)
	{
		long position = reader.getPosition();
		try
		{
			table.readBody(reader);
		}
		finally
		{
			reader.seek(position);
		}
		return table;
	}

	/**
	 * Reads a subtable and puts the reader back where it was, as {@link #loadTable}.
	 */
	public static <T extends Table> T read(T table, BinaryReader reader)
	{
		return loadTable(table, reader);
	}

	/**
	 * Reads tagged records: a 4-byte tag and a 16-bit offset each, keyed by tag (a repeated tag
	 * keeps its last offset).
	 *
	 * @param count The number of records.
	 * @param reader The reader, at the first record.
	 */
	protected static Dictionary<String, Long> readRecords(int count, BinaryReader reader)
	{
		Dictionary<String, Long> records = new Dictionary<String, Long>();
		for (int i = 0; i < count; i++)
		{
			String tag = reader.readString(4);
			long offset = reader.readUInt16() & 0xFFFFL;
			records.set_Item(tag, Long.valueOf(offset));
		}
		return records;
	}

	/**
	 * Reads a 16-bit count and that many 16-bit offsets.
	 *
	 * @param reader The reader, at the count.
	 */
	protected static List<Integer> readOffsets(BinaryReader reader)
	{
		int count = reader.readUInt16() & 0xFFFF;
		List<Integer> offsets = new List<Integer>(count);
		for (int i = 0; i < count; i++)
		{
			offsets.addItem(Integer.valueOf(reader.readUInt16() & 0xFFFF));
		}
		return offsets;
	}
}
