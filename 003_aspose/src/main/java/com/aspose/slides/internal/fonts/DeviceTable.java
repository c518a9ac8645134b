package com.aspose.slides.internal.fonts;

/**
 * An OpenType Device table: pixel adjustments of a value for a range of sizes (ppem), packed as
 * signed 2-, 4- or 8-bit deltas. A VariationIndex table (format 0x8000) gives no adjustment.
 */
public class DeviceTable
{
	private final int startSize;
	private final int endSize;
	private final int deltaFormat;
	private final int[] words;

	/**
	 * A table that adjusts no size, for a record that gives no Device table.
	 */
	static final DeviceTable EMPTY = new DeviceTable();

	private DeviceTable()
	{
		startSize = 0;
		endSize = 0;
		deltaFormat = 0;
		words = new int[0];
	}

	/**
	 * Reads a Device table.
	 *
	 * @param reader The reader of the font file; its position is kept.
	 * @param offset Where the table starts.
	 */
	public DeviceTable(BinaryReader reader, long offset)
	{
		long position = reader.getPosition();
		reader.seek(offset);
		startSize = reader.readUInt16();
		endSize = reader.readUInt16();
		deltaFormat = reader.readUInt16();
		int bits = bitsPerDelta();
		int count = bits == 0 || endSize < startSize ? 0 : ((endSize - startSize + 1) * bits + 15) / 16;
		words = new int[count];
		for (int i = 0; i < count; i++)
		{
			words[i] = reader.readUInt16();
		}
		reader.seek(position);
	}

	private int bitsPerDelta()
	{
		switch (deltaFormat)
		{
			case 1:
				return 2;
			case 2:
				return 4;
			case 3:
				return 8;
			default:
				return 0;
		}
	}

	/**
	 * Gets the adjustment in pixels for a size, or 0 for a size outside the table.
	 *
	 * @param ppem The size in pixels per em.
	 */
	public int getDeviceValue(int ppem)
	{
		int bits = bitsPerDelta();
		if (bits == 0 || ppem < startSize || ppem > endSize)
		{
			return 0;
		}
		int index = ppem - startSize;
		int perWord = 16 / bits;
		int word = words[index / perWord];
		return OpenTypeLayoutUtil.extractBits(word, (index % perWord) * bits, bits);
	}
}
