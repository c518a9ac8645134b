/*
 * Reads and writes a maximum profile table whose layout depends on its version. Version 0.5
 * carries only the glyph count, 6 bytes in all. Version 1.0 adds thirteen unsigned 16-bit limits,
 * 32 bytes in all. The constructor rejects any other version with UnsupportedOperationException,
 * and writeTo follows the same version branch, so a parsed table is written back at the same
 * length.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.drawing.BigEndianReader;
import com.aspose.opentype.ByteWriter;

public class MaxProfileTable extends TableRecord
{
	/// <summary>
	/// 0x00005000 or 0x00010000.
	/// </summary>
	public long version;

	public int numGlyphs;

	public int maxPoints;

	public int maxContours;

	public int maxCompositePoints;

	public int maxCompositeContours;

	public int maxZones;

	public int maxTwilightPoints;

	public int maxStorage;

	public int maxFunctionDefs;

	public int maxInstructionDefs;

	public int maxStackElements;

	public int maxSizeOfInstructions;

	public int maxComponentElements;

	public int maxComponentDepth;

	public MaxProfileTable(BigEndianReader reader)
	{
		version = reader.readUInt32();

		// The glyph count is read before the version is checked, because both versions place it
		// right after the version.
		numGlyphs = reader.readUInt16();

		if ((version & 0xffffffffL) == 0x00005000)
		{
			// For a 0.5 table, the 1.0 fields stay at 0.
			return;
		}
		else if ((version & 0xffffffffL) == 0x00010000)
		{
			maxPoints = reader.readUInt16();
			maxContours = reader.readUInt16();
			maxCompositePoints = reader.readUInt16();
			maxCompositeContours = reader.readUInt16();
			maxZones = reader.readUInt16();
			maxTwilightPoints = reader.readUInt16();
			maxStorage = reader.readUInt16();
			maxFunctionDefs = reader.readUInt16();
			maxInstructionDefs = reader.readUInt16();
			maxStackElements = reader.readUInt16();
			maxSizeOfInstructions = reader.readUInt16();
			maxComponentElements = reader.readUInt16();
			maxComponentDepth = reader.readUInt16();
		}
		else
		{
			throw new UnsupportedOperationException("Unsupported maximum profile version.");
		}
	}

	@Override
	public void writeTo(ByteWriter writer)
	{
		writer.writeUInt32(version);
		// Masking keeps the low 16 bits of each count.
		writer.writeUInt16(numGlyphs & 0xffff);

		if ((version & 0xffffffffL) == 0x00005000)
		{
			// Any version other than 0.5 goes on to write all thirteen 1.0 fields.
			return;
		}

		writer.writeUInt16(maxPoints & 0xffff);
		writer.writeUInt16(maxContours & 0xffff);
		writer.writeUInt16(maxCompositePoints & 0xffff);
		writer.writeUInt16(maxCompositeContours & 0xffff);
		writer.writeUInt16(maxZones & 0xffff);
		writer.writeUInt16(maxTwilightPoints & 0xffff);
		writer.writeUInt16(maxStorage & 0xffff);
		writer.writeUInt16(maxFunctionDefs & 0xffff);
		writer.writeUInt16(maxInstructionDefs & 0xffff);
		writer.writeUInt16(maxStackElements & 0xffff);
		writer.writeUInt16(maxSizeOfInstructions & 0xffff);
		writer.writeUInt16(maxComponentElements & 0xffff);
		writer.writeUInt16(maxComponentDepth & 0xffff);
	}
}
