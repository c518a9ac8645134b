/*
 * Reads and writes a horizontal header table as 36 big-endian bytes: a 32-bit version followed by
 * sixteen 16-bit fields. writeTo emits the fields in the same order the constructor reads them, so
 * a parsed table written back keeps its layout. The constructor accepts only version 1.0 and
 * throws UnsupportedOperationException for any other version.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.BigEndianReader;
import com.aspose.opentype.ByteWriter;

public class HorizontalHeaderTable extends TableRecord
{
	public long version;

	public short ascender;

	public short descender;

	public short lineGap;

	public int advanceWidthMax;

	public short minLeftSideBearing;

	public short minRightSideBearing;

	public short xMaxExtent;

	public short caretSlopeRise;

	public short caretSlopeRun;

	public short caretOffset;

	public short reserved1;

	public short reserved2;

	public short reserved3;

	public short reserved4;

	public short metricDataFormat;

	public int numberOfHMetrics;

	public HorizontalHeaderTable(BigEndianReader reader)
	{
		version = reader.readUInt32();
		if ((version & 0xffffffffL) != 0x00010000)
		{
			throw new UnsupportedOperationException("Unsupported font head version.");
		}
		ascender = reader.readInt16();
		descender = reader.readInt16();
		lineGap = reader.readInt16();
		// advanceWidthMax and numberOfHMetrics are unsigned, so they are held in int to keep
		// values above 32767 positive.
		advanceWidthMax = reader.readUInt16();
		minLeftSideBearing = reader.readInt16();
		minRightSideBearing = reader.readInt16();
		xMaxExtent = reader.readInt16();
		caretSlopeRise = reader.readInt16();
		caretSlopeRun = reader.readInt16();
		caretOffset = reader.readInt16();
		reserved1 = reader.readInt16();
		reserved2 = reader.readInt16();
		reserved3 = reader.readInt16();
		reserved4 = reader.readInt16();
		metricDataFormat = reader.readInt16();
		numberOfHMetrics = reader.readUInt16();
	}

	@Override
	public void writeTo(ByteWriter writer)
	{
		writer.writeUInt32(version);
		writer.writeUInt16(ascender);
		writer.writeUInt16(descender);
		writer.writeUInt16(lineGap);
		// Masking keeps the low 16 bits, so an int set above 65535 is truncated; for example,
		// 65536 is written as 0.
		writer.writeUInt16(advanceWidthMax & 0xffff);
		writer.writeUInt16(minLeftSideBearing);
		writer.writeUInt16(minRightSideBearing);
		writer.writeUInt16(xMaxExtent);
		writer.writeUInt16(caretSlopeRise);
		writer.writeUInt16(caretSlopeRun);
		writer.writeUInt16(caretOffset);
		writer.writeUInt16(reserved1);
		writer.writeUInt16(reserved2);
		writer.writeUInt16(reserved3);
		writer.writeUInt16(reserved4);
		writer.writeUInt16(metricDataFormat);
		writer.writeUInt16(numberOfHMetrics & 0xffff);
	}
}
