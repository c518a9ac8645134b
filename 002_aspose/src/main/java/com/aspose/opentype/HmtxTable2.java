/*
 * Holds a font's horizontal metrics as a list of advance-width and left-side-bearing pairs,
 * followed by an array of bearing-only values. For a table that is not top-level, loadData reads
 * the pair count from the hhea table and the bearing count from the maxp glyph count minus that
 * pair count. A top-level table starts empty instead. The getters call ensureLoaded first, so
 * loadData has always run before the data is read. decodeTable writes the pairs and then the
 * bearings in the same order, and isValid checks both counts against hhea and maxp.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/** The horizontal metrics table (<b>Tag: 'hmtx'</b>) contains horizontal metrics
*/
public class HmtxTable2 extends FontTableBase
{
	/**
	 * One long horizontal metric; the list stores copies of these, so changing an entry after add
	 * or set does not alter the list.
	 */
	public static class HmtxEntry extends com.aspose.slides.ms.lang.Struct
	{
		public int advanceWidth;

		public short leftSideBearing;

		public HmtxEntry()
		{
		}

		/**
		 * The argument order, advanceWidth then leftSideBearing, matches the order in which
		 * loadData reads the two fields.
		 */
		HmtxEntry(int advanceWidth, short leftSideBearing)
		{
			this.leftSideBearing = leftSideBearing;
			this.advanceWidth = advanceWidth;
		}

		public void copyTo(HmtxEntry dst)
		{
			dst.advanceWidth = this.advanceWidth;
			dst.leftSideBearing = this.leftSideBearing;
		}

		public HmtxEntry copy()
		{
			HmtxEntry dst = new HmtxEntry();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}

		private boolean equalsEntry(HmtxEntry other)
		{
			return other.advanceWidth == advanceWidth && other.leftSideBearing == leftSideBearing;
		}

		/**
		 * Returns false for null or for a non-HmtxEntry, and true for the same reference.
		 * Otherwise it compares both fields.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, obj))
			{
				return false;
			}

			if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof HmtxEntry))
			{
				return false;
			}

			return equalsEntry((HmtxEntry)obj);
		}

		/**
		 * Calls a.equals, so a must not be null; b may be null and gives false.
		 */
		public static boolean areEqual(HmtxEntry a, HmtxEntry b)
		{
			return a.equals(b);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object dst)
		{
			copyTo((HmtxEntry)dst);
		}
	}

	/**
	 * Wraps the entry list; set and add store a copy of the given entry rather than the caller's
	 * instance.
	 */
	public static class HmtxMetricList
	{
		private List<HmtxEntry> entries;

		HmtxMetricList(int capacity)
		{
			entries = new List<HmtxEntry>(capacity);
		}

		HmtxMetricList()
		{
			entries = new List<HmtxEntry>();
		}

		public int size()
		{
			return entries.size();
		}

		public HmtxEntry get(int index)
		{
			return entries.get_Item(index);
		}

		/**
		 * Gets the number of entries, as {@link #size()}.
		 */
		public int getCount()
		{
			return size();
		}

		/**
		 * Gets an entry, as {@link #get(int)}.
		 */
		public HmtxEntry getMetric(int index)
		{
			return get(index);
		}

		public void set(int index, HmtxEntry entry)
		{
			entries.set_Item(index, entry.copy());
		}

		void add(HmtxEntry entry)
		{
			entries.addItem(entry.copy());
		}
	}

	public static final String TAG = "hmtx";
	static final String NAME = "hmtx";
	private HmtxTable2.HmtxMetricList metricList;
	private short[] leftSideBearings;

	public HmtxTable2.HmtxMetricList getMetrics()
	{
		ensureLoaded();
		return metricList;
	}

	public short[] getLeftSideBearings()
	{
		ensureLoaded();
		return leftSideBearings;
	}

	HmtxTable2(FontTables tables, TrueTypeFont owner)
	{
		super(tables, owner);
	}

	HmtxTable2(ContextNode tableNode, long offset, long rawSize, long loadedSize)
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

			// The value is masked to unsigned so that a stored count above 32767 is not read as
			// negative.
			int numOfLongHorMetrics = getFontTables().getHheaTable().getNumberOfHMetrics() & 0xffff;
			metricList = new HmtxMetricList(numOfLongHorMetrics);
			for (int i = 0; i < numOfLongHorMetrics; i++)
			{
				// Java evaluates arguments left to right, so the advance width is read before the
				// bearing, matching their order in the data.
				metricList.add(new HmtxEntry(reader.readUInt16Value(), reader.readInt16()));
			}
			// For example, 100 glyphs with 90 long metrics leave 10 bearing-only glyphs. When the
			// result is negative, the array is not assigned here.
			int numberOfLeftSideBearings = (getFontTables().getMaxpTable().getNumGlyphs() & 0xffff) - (getFontTables().getHheaTable().getNumberOfHMetrics() & 0xffff);
			if (numberOfLeftSideBearings >= 0)
			{
				leftSideBearings = new short[numberOfLeftSideBearings];
				for (int i = 0; i < numberOfLeftSideBearings; i++)
				{
					leftSideBearings[i] = reader.readInt16Short();
				}
			}
		}
		else
		{
			// A top-level table has no source bytes, so it starts with no metrics and no bearings.
			metricList = new HmtxMetricList();
			leftSideBearings = new short[0];
		}
	}

	@Override
	void decodeTable(byte[][] rawData, long[] offsets, long[] lengths)
	{
		if (isTopLevel())
		{
			ByteStream newRaw = new ByteStream();
			try
			{
				BinaryWriter writer = new BinaryWriter(newRaw, true);
				try
				{
					for (int i = 0; i < metricList.size(); i++)
					{
						HmtxEntry entry = metricList.get(i).copy();
						writer.writeUInt16(entry.advanceWidth);
						writer.writeInt16(entry.leftSideBearing);
					}

					// The bearings follow all the pairs, so glyph indices past the pair count map
					// to this array in order.
					for (short lsb : leftSideBearings)
					{
						writer.writeShortRaw(lsb);
					}

					finishDecode(writer, newRaw, rawData, offsets, lengths);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				newRaw.dispose();
			}
		}
		else
		{
			super.decodeTable(rawData, offsets, lengths);
		}
	}

	/**
	 * For example, with numberOfHMetrics 90 and numGlyphs 100, the table is valid only with 90
	 * metrics and 10 bearings.
	 */
	boolean isValid()
	{
		boolean valid = true;

		int numOfLongHorMetrics = getFontTables().getHheaTable().getNumberOfHMetrics() & 0xffff;
		if (metricList.size() != numOfLongHorMetrics)
		{
			valid = false;
		}
		int numberOfLeftSideBearings = (getFontTables().getMaxpTable().getNumGlyphs() & 0xffff) - (getFontTables().getHheaTable().getNumberOfHMetrics() & 0xffff);
		if (com.aspose.slides.ms.System.ArrayBase.wrap(leftSideBearings).getLength() != numberOfLeftSideBearings)
		{
			valid = false;
		}

		return valid;
	}
}
