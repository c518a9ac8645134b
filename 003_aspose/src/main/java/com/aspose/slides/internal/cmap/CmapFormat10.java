/*
 * Reads, looks up, rebuilds and writes a trimmed-array cmap subtable. readData fills the start
 * code and a glyph array with one entry per code from that start. getGlyphIndex and buildCharMap
 * both index that array by a code's distance from the start, and write emits the same fields back
 * in table order.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.fontcache2.CmapBase;
import com.aspose.slides.internal.fontcache2.CmapTable;
import com.aspose.slides.internal.fontcache2.GlyphCollection;
import com.aspose.slides.internal.fontcache2.GlyphEntry;
import com.aspose.slides.internal.util.TableReader;
import com.aspose.slides.internal.util.TableWriter;

/**
 * Format 10 cmap subtable (trimmed array): the glyph indices of one dense range of 32-bit codes.
 * The reader stands after the format and reserved fields.
 */
public class CmapFormat10 extends CmapSubtable
{
	private long language;
	private long startCharCode;
	private int[] glyphs = new int[0];

	public CmapFormat10(int platformId, int encodingId, CmapBase owner)
	{
		super(platformId, encodingId, owner);
	}

	@Override
	public void readData(TableReader tableReader)
	{
		// The stored length is skipped; write recomputes it from the glyph count.
		tableReader.readUInt32(); // length
		language = tableReader.readUInt32();
		startCharCode = tableReader.readUInt32();
		int numChars = (int) tableReader.readUInt32();
		glyphs = new int[numChars];
		for (int i = 0; i < numChars; i++)
		{
			glyphs[i] = tableReader.readUInt16();
		}

		super.readData(tableReader);
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		// The code is widened as unsigned so codes above 0x7FFFFFFF stay positive; with start 0x20
		// and 3 glyphs, 0x21 maps to glyphs[1], while 0x1F or 0x23 give index -1 or 3 and get
		// glyph 0.
		long index = (charCode & 0xffffffffL) - startCharCode;
		if (index < 0 || index >= glyphs.length)
		{
			return 0;
		}
		return glyphs[(int) index];
	}

	@Override
	public CharMap buildCharMap(GlyphCollection glyphCollection)
	{
		CharMap charMap = new CharMap(((CmapTable) getOwner()).hasUnicodeMap());
		for (int i = 0; i < glyphs.length; i++)
		{
			int glyphIndex = glyphs[i];
			GlyphEntry glyph = glyphCollection.getGlyph(glyphIndex).getEntry();
			// Each slot becomes an entry for code start + i carrying the glyph's advance width
			// read as unsigned 16 bits and its flags; flag-free entries also go to the secondary
			// map.
			CharMapEntry cme = new CharMapEntry((int) (startCharCode + i), glyphIndex, glyph.advanceWidth & 0xffff,
					glyph.flags);
			charMap.add(cme);
			if (cme.getFlags() == 0)
			{
				charMap.addSecondary(cme);
			}
		}
		return charMap;
	}

	@Override
	public void write(TableWriter tableWriter)
	{
		tableWriter.writeUInt16(10); // format
		tableWriter.writeUInt16(0); // reserved
		// The 20-byte header (format, reserved, length, language, start, count) plus two bytes per
		// glyph: 3 glyphs give 26.
		tableWriter.writeInt32(20 + glyphs.length * 2); // length
		tableWriter.writeInt32((int) language);
		tableWriter.writeInt32((int) startCharCode);
		tableWriter.writeInt32(glyphs.length);
		for (int glyphIndex : glyphs)
		{
			tableWriter.writeUInt16(glyphIndex);
		}
	}
}
