/*
 * Reads, writes and queries a format 4 cmap subtable, which maps 16-bit character codes to glyphs
 * through segments of consecutive codes. readData fills the parallel endCodes, startCodes,
 * idDeltas and idRangeOffsets arrays, plus the trailing glyph-ID array. write emits these back in
 * the same order after a format word. load instead builds one single-character segment for each
 * entry of a supplied list. getGlyphIndex and buildCharMap both go through glyphFor, which
 * resolves a code inside a known segment; the arrays are set only by readData or load, so one of
 * them must run first.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.fontcache2.CmapTable;
import com.aspose.slides.internal.fontcache2.CmapBase;
import com.aspose.slides.internal.fontcache2.GlyphCollection;
import com.aspose.slides.internal.fontcache2.GlyphEntry;
import com.aspose.slides.internal.util.IntKeyedList;
import com.aspose.slides.internal.util.TableReader;
import com.aspose.slides.internal.util.TableWriter;
import com.aspose.slides.ms.System.IndexMath;

public class CmapFormat4 extends CmapSubtable
{
	private int segCount;
	private int[] endCodes;
	private int[] startCodes;
	private int[] idDeltas;
	private int[] glyphIdArray;
	private int[] idRangeOffsets;
	private int language;
	public int searchRange;
	public int entrySelector;
	public int rangeShift;
	private SortedList<Integer, Integer> glyphCache = new SortedList<Integer, Integer>();

	public CmapFormat4(int platformId, int encodingId, CmapBase source)
	{
		super(platformId, encodingId, source);
	}

	public final int getSegCount()
	{
		return segCount;
	}

	public final int[] getEndCodes()
	{
		return endCodes;
	}

	public final int[] getStartCodes()
	{
		return startCodes;
	}

	/**
	 Reads the table data.
	
	 @param tableReader The table reader.
	*/
	@Override
	public void readData(TableReader tableReader)
	{
		int length = tableReader.readUInt16();
		language = tableReader.readUInt16() & 0xffff;
		// The stored value is twice the segment count.
		segCount = (tableReader.readUInt16() & 0xffff) / 2 & 0xffff;
		searchRange = tableReader.readUInt16() & 0xffff;
		entrySelector = tableReader.readUInt16() & 0xffff;
		rangeShift = tableReader.readUInt16() & 0xffff;

		endCodes = new int[segCount];

		for (int i = 0; i < endCodes.length; i++)
		{
			endCodes[i] = tableReader.readUInt16() & 0xffff;
		} // for

		tableReader.readUInt16(); // skip reserved padding

		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];

		for (int i = 0; i < startCodes.length; i++)
		{
			startCodes[i] = tableReader.readUInt16() & 0xffff;
		} // for

		for (int i = 0; i < idDeltas.length; i++)
		{
			idDeltas[i] = tableReader.readUInt16() & 0xffff;
		} // for

		for (int i = 0; i < idRangeOffsets.length; i++)
		{
			idRangeOffsets[i] = tableReader.readUInt16() & 0xffff;
		} // for

		// After 16 header bytes and four arrays of 2 bytes per segment, the rest of the table is
		// glyph IDs; for example, length 56 with segCount 4 leaves (56 - 48) / 2 = 4 IDs. A length
		// too small for the arrays falls back to segCount entries.
		int glyphLength = ((length & 0xffff) - (8 * segCount + 16)) / 2;

		if (glyphLength < 0)
		{
			glyphLength = segCount;
		} // if

		glyphIdArray = new int[glyphLength];

		for (int i = 0; i < glyphIdArray.length; i++)
		{
			glyphIdArray[i] = tableReader.readUInt16() & 0xffff;
		} // for

		super.readData(tableReader);
	}

	/**
	 Builds the map of characters to glyphs.
	
	 @param glyphs The glyphs.
	
	 @return The map of characters to glyphs.
	*/
	@Override
	public CharMap buildCharMap(GlyphCollection glyphs)
	{
		CharMap charMap = new CharMap(((CmapTable)getOwner()).hasUnicodeMap());

		for (int segment = 0; segment < segCount; segment++)
		{
			// Every code in each segment gets an entry, including codes that map to glyph 0, and
			// code 65535 is forced to glyph 0 rather than resolved.
			for (int charCode = startCodes[segment]; charCode <= endCodes[segment]; charCode++)
			{
				int glyphIndex;

				if (charCode < 65535)
				{
					glyphIndex = glyphFor((char)charCode, segment);
				}
				else
				{
					glyphIndex = 0;
				}

				GlyphEntry glyph = glyphs.getGlyph(glyphIndex).getEntry();

				CharMapEntry cme = new CharMapEntry((char)charCode, glyphIndex, glyph.advanceWidth & 0xffff,
						glyph.flags);

				charMap.add(cme);

				if (cme.getFlags() == 0)
				{
					charMap.addSecondary(cme);
				}
			}
		}

		return charMap;
	}

	/**
	 Writes the table data.
	
	 @param tableWriter The table writer.
	*/
	@Override
	public void write(TableWriter tableWriter)
	{
		tableWriter.writeUInt16(4); // Format

		// Table length
		tableWriter.writeUInt16(16 + getSegCount() * 8 + glyphIdArray.length * 2);

		tableWriter.writeUInt16(language);
		tableWriter.writeUInt16(getSegCount() * 2);
		tableWriter.writeUInt16(searchRange);
		tableWriter.writeUInt16(entrySelector);
		tableWriter.writeUInt16(rangeShift);

		writeArray(endCodes, tableWriter);

		tableWriter.writeUInt16(0); // Reserved padding

		writeArray(startCodes, tableWriter);

		writeArray(idDeltas, tableWriter);

		writeArray(idRangeOffsets, tableWriter);

		writeArray(glyphIdArray, tableWriter);
	}

	private static void writeArray(int[] value, TableWriter tableReader)
	{
		for (int val : value)
		{
			tableReader.writeUInt16(val);
		} // for
	}

	/**
	 Gets the glyph index for the specified character code.
	*/
	@Override
	public int getGlyphIndex(int charCode)
	{
		// Segments are scanned in order and assumed sorted by endCode. The first segment ending at
		// or after the code either contains it or, when its start is higher, shows the code falls
		// in a gap, which gives 0.
		for (int segment = 0; segment < segCount; segment++)
		{
			if (charCode <= endCodes[segment] && startCodes[segment] <= charCode)
			{
				return glyphFor(charCode, segment);
			}
			else if (charCode <= endCodes[segment])
			{
				break;
			}
		}

		return 0;
	}

	private int glyphFor(int charCode, int segment)
	{
		if (idRangeOffsets[segment] > 0)
		{
			// idRangeOffset counts bytes from this segment's own idRangeOffsets slot. Halving it
			// and subtracting the segCount - segment slots left in that array turns it into a
			// glyphIdArray index, because that array follows directly. For example, segCount 4,
			// segment 1, offset 6 and a code 2 past startCode give 3 + 2 - 3 = 2.
			int index = idRangeOffsets[segment] / 2 + (charCode - startCodes[segment]) - (segCount - segment);
			// An index outside the array falls through to the delta mapping below.
			if (index >= 0 && index < glyphIdArray.length)
			{
				return glyphIdArray[index] == 0 ? 0 : (glyphIdArray[index] + idDeltas[segment]) % 65536;
			}
		}

		// The direct mapping adds the delta modulo 65536; delta 65533 with code 65 gives (65533 +
		// 65) % 65536 = 62.
		return (idDeltas[segment] + charCode) % 65536;
	}

	/**
	 * Builds the table from character codes keyed to glyph indices; the list must end with 0xffff
	 * mapped to glyph 0, or InvalidOperationException is thrown.
	 */
	public final void load(IntKeyedList charMapLocations)
	{
		int lastIndex = charMapLocations.size() - 1;

		if (charMapLocations.getKeyAt(lastIndex) != 0xffff)
		{
			throw new InvalidOperationException(
					"Last character is supposed to be the 0xffff (the missing character).");
		}

		if (ValueConverter.castNonNull(charMapLocations.getValueAt(lastIndex), int.class).intValue() != 0)
		{
			throw new InvalidOperationException(
					"Glyph index for the missing character is expected to be zero.");
		}

		segCount = charMapLocations.size() & 0xffff;
		// Binary-search fields are derived from the segment count. For 5 segments, floor(log2 5) =
		// 2 gives searchRange 2 << 2 = 8, entrySelector log2(8 / 2) = 2 and rangeShift 10 - 8 = 2.
		searchRange = 2 << ValueConverter.toInt32(IndexMath.floor(IndexMath.log(segCount) / IndexMath.log(2)), 14);
		entrySelector = ValueConverter.toInt32(IndexMath.log(searchRange / 2d) / IndexMath.log(2), 14);
		rangeShift = 2 * segCount - searchRange;

		endCodes = new int[segCount];
		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		// No glyph IDs are stored and idRangeOffsets stay 0, so glyphFor always takes the delta
		// path for these segments.
		glyphIdArray = new int[0];

		for (int i = 0; i < charMapLocations.size(); i++)
		{
			int charCode = charMapLocations.getKeyAt(i);
			int glyphIndex = ValueConverter.castNonNull(charMapLocations.getValueAt(i), int.class);
			endCodes[i] = charCode;
			startCodes[i] = charCode;
			// Each code becomes a one-code segment whose delta maps it straight to its glyph; code
			// 65 with glyph 3 gets delta -62, and glyphFor returns (-62 + 65) % 65536 = 3.
			idDeltas[i] = glyphIndex - charCode;
		} // for
	}
}
