/*
 * Lazily reads the TrueType kern table into a KerningPairTable: getKerningPairs forces loading,
 * and loadData walks the list of subtables. Only format 0 subtables, which are plain lists of
 * pairs, are read; a subtable in any other format is skipped by its stated length.
 */
package com.aspose.opentype;

/** The kerning table (<b>Tag: 'kern'</b>) contains horizontal kerning values
*/
public class KernTable extends FontTableBase
{
	public static final String TAG = "kern";
	static final String NAME = "kern";

	private KerningPairTable kerningPairs;

	public KerningPairTable getKerningPairs()
	{
		ensureLoaded();
		return kerningPairs;
	}

	KernTable(ContextNode tableNode, long offset, long rawSize, long loadedSize)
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
		kerningPairs = new KerningPairTable(getFontTables());

		// Offsets are treated as unsigned 32-bit values; the 4-byte header holds the version and
		// the subtable count, so the subtables start right after it.
		reader.seek(getOffset() & 0xFFFFFFFFL);
		reader.readUInt16Value(); // table version
		int num_subtables = reader.readUInt16Value();
		long subtable_start = (getOffset() & 0xFFFFFFFFL) + 4;

		for (int i = 0; i < (num_subtables & 0xffff); i++)
		{
			reader.readUInt16Value(); // subtable version
			int subtable_length = reader.readUInt16Value(); // subtable length
			int header_data = reader.readUInt16Value();
			// The high byte of the coverage field gives the subtable format.
			if (((((long)(header_data & 0xffff) & 0xff00) >> 8) & 0xFFFFFFFFL) == 0)
			{
				int numOfPairs = reader.readUInt16Value();
				// search range, entry selector and range shift are skipped
				reader.readUInt16Value();
				reader.readUInt16Value();
				reader.readUInt16Value();
				for (int n = 0; n < (numOfPairs & 0xffff); n++)
				{
					int left_index = reader.readUInt16Value();
					int right_index = reader.readUInt16Value();
					short value = reader.readInt16Short();
					kerningPairs.addPair(new IntValue(left_index & 0xffff), new IntValue(right_index & 0xffff), value);
				}
				// A format 0 subtable is 14 header bytes plus 6 bytes per pair, so 3 pairs advance
				// 32 bytes; the reader already stands at that point, so no seek follows.
				subtable_start += 14 + 6L * (numOfPairs & 0xffff);
			}
			else
			{
				subtable_start += (subtable_length & 0xffff);
				reader.seek(subtable_start);
			}
		}
	}
}
