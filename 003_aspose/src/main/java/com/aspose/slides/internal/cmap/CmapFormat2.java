/*
 * Maps character codes to glyph indices from a format 2 cmap subtable, where the first byte of a
 * code selects a subheader that covers a range of second-byte values. readData loads the 256
 * first-byte keys and the subheaders. It also reads one combined glyph-ID array that spans every
 * subheader's range, and records minOffset as the stream start of that array. getGlyphIndex
 * resolves a code through these structures, and buildCharMap probes every 16-bit code through
 * getGlyphIndex. readData must run before either lookup, since both read the arrays and minOffset
 * that it fills.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.Activator;
import com.aspose.slides.internal.conversion.CloneableBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.fontcache2.CmapTable;
import com.aspose.slides.internal.fontcache2.CmapBase;
import com.aspose.slides.internal.fontcache2.GlyphCollection;
import com.aspose.slides.internal.fontcache2.GlyphEntry;
import com.aspose.slides.internal.util.TableReader;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.XmlSource;

public class CmapFormat2 extends CmapSubtable
{
	private SubHeader[] subHeaders;
	/**
	 * Indexed by a code's first byte; the stored value divided by 8 gives the subheader index, so
	 * 0 selects subheader 0 and 8 selects subheader 1.
	 */
	private int[] subHeaderKeys = new int[256];
	private int[] glyphIdArray;
	/**
	 * Stream position of the first entry in glyphIdArray; lookups subtract it to turn stream
	 * offsets into array indices.
	 */
	private long minOffset;

	static
	{
		// Registers a factory that lets ValueConverter create instances of the private SubHeader
		// type.
		ValueConverter.registerActivator(SubHeader.class, new Activator()
		{

			public final SubHeader createSubHeader()
			{
				return new SubHeader();
			}

			@Override
			public final Object createInstance()
			{
				return createSubHeader();
			}
		});
	}

	public CmapFormat2(int platformId, int encodingId, CmapBase source)
	{
		super(platformId, encodingId, source);
	}

	/**
	 Reads the table data.
	
	 @param tableReader The table reader.
	*/
	@Override
	public void readData(TableReader tableReader)
	{
		// Skip table length
		tableReader.readUInt16();

		// Skip language
		tableReader.readUInt16();

		// Only the distinct key values matter: setting each key with a null value collapses
		// duplicates, so size() counts the subheaders. For example, keys that are all 0 except
		// some set to 8 give two subheaders.
		Dictionary<Integer, CmapFormat2.SubHeader> subHeaderRefs = new Dictionary<Integer, CmapFormat2.SubHeader>();

		for (int charCode = 0; charCode < 256; charCode++)
		{
			subHeaderKeys[charCode] = tableReader.readUInt16() & 0xffff;
			subHeaderRefs.set_Item(subHeaderKeys[charCode], null);
		} // for

		subHeaders = (CmapFormat2.SubHeader[])ArrayBase
				.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(CmapFormat2.SubHeader.class),
						subHeaderRefs.size()));

		// The lower bound starts at the stream end and the upper bound at 0, so the first
		// subheader's range replaces both.
		minOffset = tableReader.getStream().getLength() - 1;

		long maxOffset = 0L;

		for (int n = 0; n < subHeaders.length; n++)
		{
			subHeaders[n] = new CmapFormat2.SubHeader();
			subHeaders[n].firstCode = tableReader.readUInt16();
			subHeaders[n].entryCount = tableReader.readUInt16();
			subHeaders[n].idDelta = tableReader.readInt16();
			subHeaders[n].idRangeOffset = tableReader.readUInt16();
			// glyphOffset is the position just after idRangeOffset, which is the base that offset
			// is added to here and in getGlyphIndex.
			subHeaders[n].glyphOffset = tableReader.getStream().getPosition();

			// Each subheader owns entryCount two-byte slots that start idRangeOffset bytes after
			// glyphOffset; for example, position 100, idRangeOffset 10 and entryCount 4 span bytes
			// 110 to 118.
			long minHeaderOffset = tableReader.getStream().getPosition() + (long)(subHeaders[n].idRangeOffset & 0xffff);
			long maxHeaderOffset = tableReader.getStream().getPosition()
					+ (long)(subHeaders[n].idRangeOffset & 0xffff) + (subHeaders[n].entryCount & 0xffff) * 2;
			if (minHeaderOffset < minOffset)
			{
				minOffset = minHeaderOffset;
			} // if
			if (maxHeaderOffset > maxOffset)
			{
				maxOffset = maxHeaderOffset;
			} // if
		} // for

		// One array covers the union of all subheader ranges and is read in a single pass from
		// minOffset; with only the example above it holds (118 - 110) / 2 = 4 IDs.
		glyphIdArray = new int[(int)((maxOffset - minOffset) / 2)];

		tableReader.getStream().seek(minOffset, 0);

		for (long n = 0L; n < glyphIdArray.length; n++)
		{
			glyphIdArray[(int)n] = tableReader.readUInt16();
		} // for

		// The base reader runs after the stream has been moved to minOffset and read past the
		// glyph IDs.
		super.readData(tableReader);
	}

	/**
	 Gets the glyph index for the specified character code.
	*/
	@Override
	public int getGlyphIndex(int charCode)
	{
		// Single-byte subtables take their bytes from getCharBytes instead of the 16-bit form.
		byte[] charBytes = XmlSource.toBytes((short)charCode);

		if (!(isDoubleByte()))
		{
			charBytes = getCharBytes(charCode);
		}

		int subHeaderKey = charBytes[0];

		int headIndex = 0;

		// With one byte, headIndex stays 0 and that byte is looked up in subheader 0. With two
		// bytes, the first byte's key picks the subheader, and the second byte is looked up unless
		// the subheader is 0.
		if (charBytes.length > 1)
		{
			headIndex = subHeaderKeys[subHeaderKey & 0xff] / 8;

			if (headIndex == 0)
			{
				subHeaderKey = charBytes[0];
			}
			else
			{
				subHeaderKey = charBytes[1];
			}
		}

		// Keys whose index falls outside the subheaders that were read map to glyph 0.
		if (headIndex < 0 || headIndex >= subHeaders.length)
		{
			return 0;
		}

		CmapFormat2.SubHeader subHeader = subHeaders[headIndex].copy();

		if ((subHeader.firstCode & 0xffff) <= (subHeaderKey & 0xff)
				&& (subHeaderKey & 0xff) < (subHeader.firstCode & 0xffff) + (subHeader.entryCount & 0xffff))
		{
			// Converts the subheader's range start from a stream offset into a glyphIdArray index,
			// then adds the key's distance from firstCode. For example, glyphOffset 102,
			// idRangeOffset 8, minOffset 110, firstCode 0x40 and key 0x42 give (102 + 8 - 110) / 2
			// + 2 = 2.
			long arrayIndex = (subHeader.glyphOffset + (subHeader.idRangeOffset & 0xffff)
					- minOffset) / 2 + ((subHeaderKey & 0xff) - (subHeader.firstCode & 0xffff));
			if (arrayIndex < 0 || arrayIndex >= glyphIdArray.length)
			{
				return 0;
			}
			int glyphIndex = glyphIdArray[(int)arrayIndex] & 0xffff;
			// A stored 0 stays 0, meaning no glyph; other values are shifted by idDelta modulo
			// 65536.
			if (glyphIndex != 0)
			{
				glyphIndex = (glyphIndex + subHeader.idDelta) % 65536;
			} // if

			return glyphIndex;
		}
		return 0;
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

		// Probes all 65536 codes. The loop header has no condition, and incrementing a char past
		// 65535 wraps to 0, so the break at 65535 is what ends the loop.
		for (char charCode = (char)0;; charCode++)
		{
			int glyphIndex = getGlyphIndex(charCode);

			// Only codes with a nonzero glyph enter the map; entries whose glyph flags are 0 are
			// also added to the secondary list.
			if (glyphIndex > 0)
			{
				GlyphEntry glyph = glyphs.getGlyph(glyphIndex).getEntry();

				CharMapEntry cme = new CharMapEntry(charCode, glyphIndex, glyph.advanceWidth & 0xffff, glyph.flags);

				charMap.add(cme);

				if (cme.getFlags() == 0)
				{
					charMap.addSecondary(cme);
				}
			}

			if (charCode >= 65535)
			{
				break;
			}
		}

		return charMap;
	}

	/**
	 * Value holder for one subheader; copy, clone and equals all cover the same five fields.
	 */
	private static class SubHeader extends CloneableBase
	{
		public int firstCode;
		public int entryCount;
		public short idDelta;
		public int idRangeOffset;
		public long glyphOffset;

		public SubHeader()
		{
		}

		public void copyTo(SubHeader target)
		{
			target.firstCode = firstCode;
			target.entryCount = entryCount;
			target.idDelta = idDelta;
			target.idRangeOffset = idRangeOffset;
			target.glyphOffset = glyphOffset;
		}

		public CmapFormat2.SubHeader copy()
		{
			CmapFormat2.SubHeader clonedSubHeader = new CmapFormat2.SubHeader();
			copyTo(clonedSubHeader);
			return clonedSubHeader;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean sameAs(SubHeader other)
		{
			return other.firstCode == firstCode && other.entryCount == entryCount && other.idDelta == idDelta
					&& other.idRangeOffset == idRangeOffset && other.glyphOffset == glyphOffset;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (ObjectEquality.referenceEquals(null, obj))
				return false;

			if (ObjectEquality.referenceEquals(this, obj))
				return true;

			if (!(obj instanceof SubHeader))
				return false;

			return sameAs((SubHeader)obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object o)
		{
			copyTo((SubHeader)o);
		}
	}
}
