package com.aspose.slides.internal.fonts;

/**
 * An OpenType GPOS value record: the placement and advance adjustments its format selects (bits
 * 0x01 to 0x08) and the Device tables of their pixel adjustments (bits 0x10 to 0x80).
 */
public class ValueRecord
{
	private final int format;
	private short xPlacement;
	private short yPlacement;
	private short xAdvance;
	private short yAdvance;
	private DeviceTable xPlacementDevice;
	private DeviceTable yPlacementDevice;
	private DeviceTable xAdvanceDevice;
	private DeviceTable yAdvanceDevice;

	/**
	 * Reads a value record at the reader's position.
	 *
	 * @param reader The reader of the font file, at the record; it is left after the record.
	 * @param format The value format, which tells the fields the record holds.
	 * @param parentOffset Where the subtable starts that the Device table offsets count from.
	 */
	public ValueRecord(BinaryReader reader, int format, long parentOffset)
	{
		this.format = format & 0xFFFF;
		if ((format & 0x1) != 0)
		{
			xPlacement = reader.readInt16();
		}
		if ((format & 0x2) != 0)
		{
			yPlacement = reader.readInt16();
		}
		if ((format & 0x4) != 0)
		{
			xAdvance = reader.readInt16();
		}
		if ((format & 0x8) != 0)
		{
			yAdvance = reader.readInt16();
		}
		xPlacementDevice = readDevice(reader, format, 0x10, parentOffset);
		yPlacementDevice = readDevice(reader, format, 0x20, parentOffset);
		xAdvanceDevice = readDevice(reader, format, 0x40, parentOffset);
		yAdvanceDevice = readDevice(reader, format, 0x80, parentOffset);
	}

	private static DeviceTable readDevice(BinaryReader reader, int format, int bit, long parentOffset)
	{
		if ((format & bit) == 0)
		{
			return null;
		}
		int offset = reader.readUInt16();
		return offset == 0 ? DeviceTable.EMPTY : new DeviceTable(reader, parentOffset + offset);
	}

	public final int getFormat()
	{
		return format;
	}

	public final short getXPlacement()
	{
		return xPlacement;
	}

	public final short getYPlacement()
	{
		return yPlacement;
	}

	public final short getXAdvance()
	{
		return xAdvance;
	}

	public final short getYAdvance()
	{
		return yAdvance;
	}

	/**
	 * Gets the Device table of the x placement (null when the format has none); an offset of 0
	 * gives a table with no adjustment.
	 */
	public final DeviceTable getXPlacementDevice()
	{
		return xPlacementDevice;
	}

	public final DeviceTable getYPlacementDevice()
	{
		return yPlacementDevice;
	}

	public final DeviceTable getXAdvanceDevice()
	{
		return xAdvanceDevice;
	}

	public final DeviceTable getYAdvanceDevice()
	{
		return yAdvanceDevice;
	}
}
