/*
 * Reads a table of glyph-pair values into a TrueTypeFontMetrics builder. Format-0 subtables give
 * (glyph, glyph, value) triples added through addMapping; other formats are stepped over word by
 * word.
 */
package com.aspose.slides.internal.fonts;

public class SideWallLayout extends TableBase
{
	private TrueTypeFontMetrics builder;

	public final TrueTypeFontMetrics getBuilder()
	{
		ensureLoaded();
		return builder;
	}

	public SideWallLayout(FontFile2 source, long offset, long length, long crc)
	{
		super(source, offset, length, crc);
	}

	@Override
	public void readBody(BinaryReader reader)
	{
		super.readBody(reader);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);

		builder = new TrueTypeFontMetrics(getOwner());

		// Offset to seek to comes from getLength, masked to unsigned 32 bits.
		reader.seek(getLength() & 0xFFFFFFFFL);

		// skipped header field
		reader.readUInt16();

		int rcount = reader.readUInt16();

		for (int r = 0; r < (rcount & 0xFFFF); r++)
		{
			// skipped version field, then the subtable length
			reader.readUInt16();

			int subLength = reader.readUInt16() & 0xFFFF;

			// Format is the high byte of the coverage word: 0x0001 gives 0, 0x0201 gives 2.
			int format = (reader.readUInt16() & 0xFFFF & 0xFF00) >> 8;

			if (format == 0)
			{
				int count = reader.readUInt16();
				// three skipped search fields
				reader.readUInt16();
				reader.readUInt16();
				reader.readUInt16();

				for (int c = 0; c < (count & 0xFFFF); c++)
				{
					int index1 = reader.readUInt16();
					int index2 = reader.readUInt16();
					short value = reader.readShort();

					builder.addMapping(new GlyphIndex(index1 & 0xFFFF), new GlyphIndex(index2 & 0xFFFF), value);
				}
			}
			else
			{
				// skip the body of other formats (length includes the 6-byte header)
				for (int s = 6; s + 1 < subLength; s += 2)
				{
					reader.readUInt16();
				}
			}
		}
	}
}
