/*
 * Holds glyph start offsets into the glyf table. loadData reads numGlyphs + 1 entries in the short
 * or long form chosen by the head table's indexToLocFormat. decodeTable writes them back in that
 * same form.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/** 
 The index to location table (<b>Tag: 'loca'</b>) stores the offsets to the locations of the glyphs in the font, 
 relative to the beginning of the 'glyf' table.
*/
public class LocaTable extends FontTableBase
{
	public static final String TAG = "loca";
	static final String NAME = "loca";
	private LocaOffsetList offsets;

	LocaTable.LocaOffsetList getOffsets()
	{
		ensureLoaded();
		return offsets;
	}

	LocaTable(FontTables tables, TrueTypeFont owner)
	{
		super(tables, owner);
	}

	LocaTable(ContextNode tableNode, long offset, long rawSize, long loadedSize)
	{
		super(tableNode, offset, rawSize, loadedSize);
	}

	@Override
	void afterLoad(BinaryReader reader)
	{
		super.afterLoad(reader);
	}

	@Override
	void loadData(BinaryReader reader)
	{
		super.loadData(reader);

		if (!isTopLevel())
		{
			reader.seek(getOffset() & 0xFFFFFFFFL);

			// One extra offset beyond the glyph count marks where the last glyph ends, so glyph i
			// spans offsets i to i + 1.
			int iCntGlyphs = getFontTables().getMaxpTable().getNumGlyphs() & 0xffff;
			short fmt = getFontTables().getHeadTable().getIndexToLocFormat();
			offsets = new LocaOffsetList(iCntGlyphs + 1);
			// Format 0 stores half the offset in 16 bits, so a stored 256 becomes byte offset 512.
			if (fmt == 0)
			{
				for (int i = 0; i < iCntGlyphs + 1; i++)
				{
					offsets.add((long)(reader.readUInt16Value() & 0xffff) * 2L);
				}
			}
			else
			{
				for (int i = 0; i < iCntGlyphs + 1; i++)
				{
					offsets.add(reader.readUInt32());
				}
			}
		}
		else
		{
			offsets = new LocaOffsetList(1);
		}
	}

	@Override
	void decodeTable(byte[][] rawData, long[] offsets, long[] lengths)
	{
		if (!isTopLevel())
		{
			super.decodeTable(rawData, offsets, lengths);
		}

		// The parameter named offsets shadows the field, so the loop reads the field through
		// getOffsets.
		ByteStream locaData = new ByteStream();
		BinaryWriter writerLoca = new BinaryWriter(locaData, true);
		try
		{
			for (int i = 0; i < getOffsets().size(); i++)
			{
				// An indexToLocFormat other than 0 or 1 writes nothing for that entry.
				switch (getFontTables().getHeadTable().getIndexToLocFormat())
				{
					case 0:
						// the short format stores the offset divided by 2
						writerLoca.writeInt16((short)(((getOffsets().get(i) & 0xFFFFFFFFL)) / 2));
						break;
					case 1:
						writerLoca.writeInt32((int)(getOffsets().get(i) & 0xFFFFFFFFL));
						break;
					default:
						break;
				}
			}
			finishDecode(writerLoca, locaData, rawData, offsets, lengths);
		}
		finally
		{
			writerLoca.dispose();
		}
	}

	/**
	 * Keeps offsets as long values, so unsigned 32-bit values from the long format keep their full
	 * range.
	 */
	static class LocaOffsetList
	{
		private List<Long> offsets;

		LocaOffsetList(int capacity)
		{
			offsets = new List<Long>(capacity);
		}

		public int size()
		{
			return offsets.size();
		}

		public long get(int index)
		{
			return offsets.get_Item(index);
		}

		public void set(int index, long val)
		{
			offsets.set_Item(index, val);
		}

		public void add(long val)
		{
			offsets.addItem(val);
		}

		public void addInt(int val)
		{
			offsets.addItem((long)val);
		}
	}
}
