/*
 * Reads, looks up, rebuilds and writes a segmented-coverage cmap subtable held as three parallel
 * arrays with one slot per group: start code, end code and first glyph. Lookups binary-search
 * those groups, buildCharMap walks every code of every group, and write puts the groups back in
 * the order they were read.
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
 * Format 12 cmap subtable (segmented coverage): sequential groups map ranges of 32-bit codes to
 * consecutive glyphs; the usual map of fonts with characters beyond the Basic Multilingual Plane.
 * The reader stands after the format and reserved fields.
 */
public class CmapFormat12 extends CmapSubtable
{
	private long language;
	private long[] startCharCodes = new long[0];
	private long[] endCharCodes = new long[0];
	private long[] startGlyphIds = new long[0];

	public CmapFormat12(int platformId, int encodingId, CmapBase owner)
	{
		super(platformId, encodingId, owner);
	}

	@Override
	public void readData(TableReader tableReader)
	{
		// The stored length is skipped; write recomputes it from the group count.
		tableReader.readUInt32(); // length
		language = tableReader.readUInt32();
		int numGroups = (int) tableReader.readUInt32();
		startCharCodes = new long[numGroups];
		endCharCodes = new long[numGroups];
		startGlyphIds = new long[numGroups];
		for (int i = 0; i < numGroups; i++)
		{
			startCharCodes[i] = tableReader.readUInt32();
			endCharCodes[i] = tableReader.readUInt32();
			startGlyphIds[i] = tableReader.readUInt32();
		}

		super.readData(tableReader);
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		// The code is taken as unsigned 32 bits so it compares correctly with the long group
		// bounds.
		long code = charCode & 0xffffffffL;
		// Groups are sorted by start code, so a binary search finds the only candidate.
		int lo = 0;
		int hi = startCharCodes.length - 1;
		while (lo <= hi)
		{
			// The unsigned shift keeps the midpoint non-negative even if lo + hi overflows int.
			int mid = (lo + hi) >>> 1;
			if (code < startCharCodes[mid])
			{
				hi = mid - 1;
			}
			else if (code > endCharCodes[mid])
			{
				lo = mid + 1;
			}
			else
			{
				// A hit offsets the group's first glyph by the code's distance from the group
				// start: a group 0x41 to 0x5A starting at glyph 36 maps 0x43 to 38.
				return (int) (startGlyphIds[mid] + (code - startCharCodes[mid]));
			}
		}
		// Codes between groups or outside all of them map to glyph 0, as does an empty table.
		return 0;
	}

	@Override
	public CharMap buildCharMap(GlyphCollection glyphs)
	{
		CharMap charMap = new CharMap(((CmapTable) getOwner()).hasUnicodeMap());
		for (int group = 0; group < startCharCodes.length; group++)
		{
			// code is a long, so an end code of 0xFFFFFFFF still ends the loop instead of wrapping
			// around.
			for (long code = startCharCodes[group]; code <= endCharCodes[group]; code++)
			{
				int glyphIndex = (int) (startGlyphIds[group] + (code - startCharCodes[group]));
				GlyphEntry glyph = glyphs.getGlyph(glyphIndex).getEntry();
				// The code is narrowed to int for the entry, the advance width is read as unsigned
				// 16 bits, and entries without flags are also added to the secondary map.
				CharMapEntry cme = new CharMapEntry((int) code, glyphIndex, glyph.advanceWidth & 0xffff, glyph.flags);
				charMap.add(cme);
				if (cme.getFlags() == 0)
				{
					charMap.addSecondary(cme);
				}
			}
		}
		return charMap;
	}

	@Override
	public void write(TableWriter tableWriter)
	{
		tableWriter.writeUInt16(12); // format
		tableWriter.writeUInt16(0); // reserved
		// The 16-byte header (format, reserved, length, language, count) plus 12 bytes per group:
		// 2 groups give 40.
		tableWriter.writeInt32(16 + startCharCodes.length * 12); // length
		tableWriter.writeInt32((int) language);
		tableWriter.writeInt32(startCharCodes.length);
		for (int i = 0; i < startCharCodes.length; i++)
		{
			tableWriter.writeInt32((int) startCharCodes[i]);
			tableWriter.writeInt32((int) endCharCodes[i]);
			tableWriter.writeInt32((int) startGlyphIds[i]);
		}
	}
}
