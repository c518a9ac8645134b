/*
 * Parses a font header table from a big-endian reader, field by field in file order, 54 bytes in
 * all. The version must be 1.0 and the magic number must match; otherwise
 * UnsupportedOperationException is thrown before the remaining fields are read.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.BigEndianReader;

public class HeadTable
{
	/// <summary>
	/// 0x00010000 for version 1.0.
	/// </summary>
	public long version;

	public long fontRevision;

	public long checksumAdjustment;

	/// <summary>
	/// Set to 0x5F0F3CF5.
	/// </summary>
	public long magicNumber;

	public int flags;

	public int unitsPerEm;

	public short xMin;

	public short yMin;

	public short xMax;

	public short yMax;

	public int macStyle;

	public int lowestRecPPEM;

	public short fontDirectionHint;

	public short indexToLocFormat;

	public short glyphDataFormat;

	public HeadTable(BigEndianReader reader)
	{
		version = reader.readUInt32();
		// Masking to 32 bits compares the value as unsigned.
		if ((version & 0xffffffffL) != 0x00010000)
		{
			throw new UnsupportedOperationException("Unsupported font head version.");
		}
		fontRevision = reader.readUInt32();
		checksumAdjustment = reader.readUInt32();
		magicNumber = reader.readUInt32();

		if ((magicNumber & 0xffffffffL) != 0x5f0f3cf5)
		{
			throw new UnsupportedOperationException("Unsupported font head magic number.");
		}
		// Unsigned 16-bit fields are held in int, so values above 32767 stay positive.
		flags = reader.readUInt16();
		unitsPerEm = reader.readUInt16();
		// two values that are read and not kept
		reader.readInt64();
		reader.readInt64();
		xMin = reader.readInt16();
		yMin = reader.readInt16();
		xMax = reader.readInt16();
		yMax = reader.readInt16();
		macStyle = reader.readUInt16();
		lowestRecPPEM = reader.readUInt16();
		fontDirectionHint = reader.readInt16();
		indexToLocFormat = reader.readInt16();
		glyphDataFormat = reader.readInt16();
	}

	/// <summary>
	/// Gets style.
	/// </summary>
	public int getStyleFlags()
	{
		// Copies bits 0 to 2 of macStyle unchanged and drops the rest, so macStyle 0x0043 gives 3.
		int result = 0;

		result |= (((macStyle & 0xFFFFL) & 1) != 0 ? 1 : 0);
		result |= (((macStyle & 0xFFFFL) & 2) != 0 ? 2 : 0);
		result |= (((macStyle & 0xFFFFL) & 4) != 0 ? 4 : 0);

		return result;
	}
}
