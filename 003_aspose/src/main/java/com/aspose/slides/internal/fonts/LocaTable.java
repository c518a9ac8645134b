package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The 'loca' table of a TrueType font: for each glyph the offset of its data in 'glyf', plus one
 * offset for the end of the last glyph. Offsets are short (16-bit, halved) or long (32-bit) as
 * 'head' says. The table is read on first use.
 */
public class LocaTable extends TableBase
{
	/**
	 * A list of unsigned 32-bit glyph offsets.
	 */
	public static class LocaOffsets
	{
		private long[] items;
		private int count;

		public LocaOffsets()
		{
			this(16);
		}

		public LocaOffsets(int capacity)
		{
			items = new long[Math.max(capacity, 1)];
		}

		/**
		 * Gets the number of offsets.
		 */
		public int size()
		{
			return count;
		}

		/**
		 * Gets an offset.
		 *
		 * @param index The glyph index (the number of glyphs gives the end of the last glyph).
		 */
		public long get(int index)
		{
			if (index < 0 || index >= count)
			{
				throw new IndexOutOfBoundsException("Glyph offset " + index + " is out of range (" + count + " offsets).");
			}
			return items[index];
		}

		/**
		 * Gets an offset, as {@link #get(int)}.
		 */
		public long getOffset(int index)
		{
			return get(index);
		}

		public void set(int index, long value)
		{
			if (index < 0 || index >= count)
			{
				throw new IndexOutOfBoundsException("Glyph offset " + index + " is out of range (" + count + " offsets).");
			}
			items[index] = value & 0xFFFFFFFFL;
		}

		/**
		 * Adds an offset at the end.
		 */
		public void add(long value)
		{
			if (count == items.length)
			{
				long[] grown = new long[items.length * 2];
				System.arraycopy(items, 0, grown, 0, count);
				items = grown;
			}
			items[count++] = value & 0xFFFFFFFFL;
		}

		/**
		 * Adds an offset at the end, taken as unsigned 32-bit.
		 */
		public void addUnsigned(long value)
		{
			add(value);
		}

		/**
		 * Sets the offset after the last one: the end of a glyph just added, whose start is the
		 * last offset so far; it becomes the start of the next glyph.
		 */
		public void setLast(long value)
		{
			add(value);
		}
	}

	private LocaOffsets offsets = new LocaOffsets();

	/**
	 * Makes a table held in memory, with no offsets yet.
	 */
	public LocaTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public LocaTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	/**
	 * Reads numGlyphs + 1 offsets; the number of glyphs comes from 'maxp' and the offset format
	 * from 'head'.
	 */
	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);
		if (isCompressedFlag() || getChecksumOffset() == 0)
		{
			return;
		}

		boolean longOffsets = getOwner().getHeadTable() == null || getOwner().getHeadTable().getIndexToLocFormat() != 0;
		int entrySize = longOffsets ? 4 : 2;
		long available = (getChecksumOffset() & 0xFFFFFFFFL) / entrySize;
		long count = available;
		if (getOwner().getMaxpTable() != null)
		{
			count = Math.min(available, (getOwner().getMaxpTable().getAscender() & 0xFFFFL) + 1);
		}

		reader.seek(getLength() & 0xFFFFFFFFL);
		LocaOffsets result = new LocaOffsets((int) count);
		for (long i = 0; i < count; i++)
		{
			result.add(longOffsets ? reader.readUInt32() : (reader.readUInt16() & 0xFFFFL) * 2);
		}
		offsets = result;
	}

	/**
	 * Gets the glyph offsets.
	 */
	public LocaOffsets getOffsets()
	{
		ensureLoaded();
		return offsets;
	}

	/**
	 * Writes the offsets in the format 'head' gives (long when there is no 'head').
	 */
	@Override
	public void serialize(byte[][] data, long[] length, long[] checksum)
	{
		LocaOffsets values = getOffsets();
		boolean longOffsets = getOwner() == null || getOwner().getHeadTable() == null
			|| getOwner().getHeadTable().getIndexToLocFormat() != 0;

		MemoryStream stream = new MemoryStream();
		try
		{
			BinaryWriter writer = new BinaryWriter(stream, true);
			try
			{
				for (int i = 0; i < values.size(); i++)
				{
					if (longOffsets)
					{
						writer.writeUInt32(values.get(i));
					}
					else
					{
						writer.writeUInt16((int) ((values.get(i) / 2) & 0xFFFF));
					}
				}
				finishSerialize(writer, stream, data, length, checksum);
			}
			finally
			{
				writer.dispose();
			}
		}
		finally
		{
			stream.dispose();
		}
	}
}
