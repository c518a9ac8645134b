package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.ms.System.NumberComparer;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Comparator;

/**
 * Maps glyph keys to their position in the font. Keys are kept sorted by GlyphIdComparator, which
 * accepts only GlyphIndex keys.
 */
public abstract class IndexedFontTable extends Table
{
	protected SortedDictionary<GlyphKey, Integer> glyphIndexes;
	protected int formatNumber;
	private boolean ignoreDuplicates;
	protected String fontName;
	private SecondaryTableData primaryData;
	private PrimaryTableData secondaryData;

	public IndexedFontTable(long length, long offset, String fontName)

	{
		super(length, offset);
		initialize(fontName);
	}

	public IndexedFontTable(long length, String fontName)

	{
		super(length);
		initialize(fontName);
	}

	public final boolean isIgnoreDuplicates()
	{
		return ignoreDuplicates;
	}
	
	public final void setIgnoreDuplicates(boolean value)
	{
		ignoreDuplicates = value;
	}

	/// 
	/// Initialization.
	/// 
	/// <param name="fontName">Font name.</param>
	private void initialize(String fontName)
	{
		this.fontName = fontName;
		glyphIndexes = new SortedDictionary<GlyphKey, Integer>(
				new GlyphIdComparator(this.fontName));

		// Duplicate keys are rejected by default.
		setIgnoreDuplicates(false);
	}

	/// 
	/// Adds glyphID - glyphIndex pair.
	/// 
	/// <param name="glyphID">Glyph identifier.</param>
	/// <param name="glyphIndex">Where the glyph is located in font.</param>
	protected final void addGlyphIndex(GlyphKey glyphID, int glyphIndex)

	{
		// addItem throws ArgumentException on a duplicate key. When duplicates are ignored, the
		// index stored first for that key is kept and the later one is dropped.
		try
		{
			glyphIndexes.addItem(glyphID, glyphIndex);
		}
		catch (ArgumentException ae)
		{
			if (!isIgnoreDuplicates())
				throw new DuplicateGlyphException(glyphID, fontName, ae);
		}
	}

	/// 
	/// Returns glyphIndex by glyphID.
	/// 
	/// <param name="glyphID">Glyph identifier.</param>
	/// <returns>Glyph index, where the glyph located, or -1 if glyph is missing in font.</returns>
	protected final int getGlyphIndex(GlyphKey glyphID)
	{
		// A missing key returns -1 instead of throwing.
		try
		{
			Integer glyphIndex = glyphIndexes.get_Item(glyphID);
			return glyphIndex;
		}
		catch (KeyNotFoundException knfe)
		{
			return -1;
		}
	}

	/// 
	/// Reads table body.
	/// 
	/// <param name="reader">Source data.</param>
	@Override
	public void readBody(BinaryReader reader)
	{
		// The offset is read as an unsigned 32-bit value. Only the low 32 bits are kept, so
		// 0x100000010 seeks to 0x10.
		final long SIZE = 4294967295L;

		reader.seek(baseOffset & SIZE);
		// The format word is unsigned 16-bit. 1 selects getPrimaryData() and 2 selects
		// getSecondaryData(). If that data object is null, the rest of the body is not read.
		this.formatNumber = reader.readUInt16() & 0xffff;

		if (this.formatNumber == 1)
		{
			if (getPrimaryData() != null)
			{
				getPrimaryData().read(reader);
			}
		}
		else if (this.formatNumber == 2)
		{
			if (getSecondaryData() != null)
			{
				getSecondaryData().read(reader);
			}
		}
		else
		{
			// Any other format is only traced. No exception is thrown and no data is read.
			Diagnostics.trace("Incorrect format number({0}) for table of type {1}", this.formatNumber, this.fontName);
		}
	}

	/// 
	/// Returns the data read for format 1.
	/// 
	public final SecondaryTableData getPrimaryData()
	{
		return primaryData;
	}

	/// 
	/// Sets the data read for format 1.
	/// 
	/// <param name="value">Value to set.</param>
	public final void setPrimaryData(SecondaryTableData value)
	{
		primaryData = value;
	}

	/// 
	/// Returns the data read for format 2.
	/// 
	public final PrimaryTableData getSecondaryData()
	{
		return secondaryData;
	}

	/// 
	/// Sets the data read for format 2.
	/// 
	/// <param name="value">Value to set.</param>
	public final void setSecondaryData(PrimaryTableData value)
	{
		secondaryData = value;
	}

	/// 
	/// Glyph IDs comparer.
	/// 
	protected static class GlyphIdComparator implements Comparator
	{
		private String fontName;

		public GlyphIdComparator(String fontName)
		{
			this.fontName = fontName;
		}
		
		/**
		 * Orders keys by numeric glyph index. If either key is not a GlyphIndex, it throws
		 * ArgumentException naming the font.
		 */
		public final int compareGlyphs(GlyphKey key1, GlyphKey key2)
		{
			GlyphIndex glyphId1 = ValueConverter.castTo(key1, GlyphIndex.class);
			GlyphIndex glyphId2 = ValueConverter.castTo(key2, GlyphIndex.class);

			if (glyphId1 != null && glyphId2 != null)
			{
				return NumberComparer.compare(glyphId1.getValue(), glyphId2.getValue());
			}
			else
			{
				throw new ArgumentException(StringExtensions.format("Incorrect GlyphID instance in {0} list!", this.fontName));
			}
		}

		@Override
		public int compare(Object key1, Object key2)
		{
			return compareGlyphs((GlyphKey) key1, (GlyphKey) key2);
		}
	}

	/// 
	/// Abstract base class for IndexedFontTable data.
	/// 
	public abstract static class SecondaryTableData extends MulticastDelegate
	{
		public abstract void read(BinaryReader reader);
	}

	/// 
	/// Abstract base class for IndexedFontTable data.
	/// 
	public abstract static class PrimaryTableData extends MulticastDelegate
	{
		public abstract void read(BinaryReader reader);
	}

}
