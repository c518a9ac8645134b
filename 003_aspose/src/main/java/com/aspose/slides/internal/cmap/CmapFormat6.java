/*
 * Reads, looks up, rebuilds and writes a format 6 cmap subtable, which holds glyph indices for one
 * contiguous run of character codes starting at firstCode. readData fills language, firstCode and
 * glyphIdArray before calling the base reader. getGlyphIndex, buildCharMap and write then all work
 * on that array, where entry i belongs to code firstCode plus i.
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
 * Format 6 cmap subtable (trimmed table mapping): the glyph indices of one dense range of 16-bit
 * codes starting at firstCode.
 */
public class CmapFormat6 extends CmapSubtable
{
	private int language;
	private int firstCode;
	private int[] glyphIdArray = new int[0];

	public CmapFormat6(int platformId, int encodingId, CmapBase owner)
	{
		super(platformId, encodingId, owner);
	}

	@Override
	public void readData(TableReader tableReader)
	{
		// The stored length is read and dropped, because entryCount alone sizes the array.
		tableReader.readUInt16(); // length
		language = tableReader.readUInt16();
		firstCode = tableReader.readUInt16();
		int entryCount = tableReader.readUInt16();
		glyphIdArray = new int[entryCount];
		for (int i = 0; i < entryCount; i++)
		{
			glyphIdArray[i] = tableReader.readUInt16();
		}

		super.readData(tableReader);
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		int index = charCode - firstCode;
		// Codes outside the run map to the missing glyph. For example, firstCode 32 with 10
		// entries covers codes 32 to 41, so code 42 gives index 10 and returns 0.
		if (index < 0 || index >= glyphIdArray.length)
		{
			return 0;
		}
		return glyphIdArray[index];
	}

	@Override
	public CharMap buildCharMap(GlyphCollection glyphs)
	{
		CharMap charMap = new CharMap(((CmapTable) getOwner()).hasUnicodeMap());
		for (int i = 0; i < glyphIdArray.length; i++)
		{
			int glyphIndex = glyphIdArray[i];
			GlyphEntry glyph = glyphs.getGlyph(glyphIndex).getEntry();
			CharMapEntry cme = new CharMapEntry(firstCode + i, glyphIndex, glyph.advanceWidth & 0xffff, glyph.flags);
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
		tableWriter.writeUInt16(6); // format
		// The length counts the five 16-bit header fields (10 bytes) plus two bytes per glyph id,
		// so 3 entries give 16.
		tableWriter.writeUInt16(10 + glyphIdArray.length * 2); // length
		tableWriter.writeUInt16(language);
		tableWriter.writeUInt16(firstCode);
		tableWriter.writeUInt16(glyphIdArray.length);
		for (int glyphIndex : glyphIdArray)
		{
			tableWriter.writeUInt16(glyphIndex);
		}
	}
}
