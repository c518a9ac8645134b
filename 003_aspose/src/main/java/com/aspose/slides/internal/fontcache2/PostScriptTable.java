/*
 * Reads, rewrites and subsets the PostScript table of an sfnt font. The constructor reads the
 * fixed header and, for version 2, the per-glyph name indices and the custom names stored as
 * Pascal strings. write emits the same fields in the same order. read(IntKeyedList) renumbers
 * glyph names for a reduced glyph set before writing. Versions are 16.16 fixed values, so 65536,
 * 131072 and 196608 are 1.0, 2.0 and 3.0; any other value throws in all three methods.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryReader;
import com.aspose.slides.internal.util.BinaryWriter;
import com.aspose.slides.internal.util.IntKeyedList;

public class PostScriptTable extends SfntTableBase
{
	public int version;
	public int italicAngle;
	public short underlinePosition;
	public short underlineThickness;
	public int isFixedPitch;
	public int minMemType42;
	public int maxMemType42;
	public int minMemType1;
	public int maxMemType1;

	/**
	 * These three are set only for version 2. glyphNameIndex holds one index per glyph, and
	 * customGlyphNames holds the names those indices point to from 258 on.
	 */
	public int numGlyphs;
	public int[] glyphNameIndex;
	public com.aspose.slides.Collections.Generic.List<String> customGlyphNames;

	public PostScriptTable(BinaryReader reader)
	{
		this.version = reader.readInt();
		this.italicAngle = reader.readInt();
		this.underlinePosition = reader.readShort();
		this.underlineThickness = reader.readShort();
		this.isFixedPitch = reader.readInt();
		this.minMemType42 = reader.readInt();
		this.maxMemType42 = reader.readInt();
		this.minMemType1 = reader.readInt();
		this.maxMemType1 = reader.readInt();
		switch (this.version)
		{
			default:
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("Unexpected PostScript table version.");
			}
			case 65536:
			case 196608:
			{
				break;
			}
			case 131072:
			{
				// The glyph count is read as an unsigned 16-bit value.
				this.numGlyphs = reader.readUShort() & 65535;
				this.glyphNameIndex = new int[this.numGlyphs];

				int maxCustomIndex = 0;
				for (int i = 0; i < this.glyphNameIndex.length; i++)
				{
					int nameIndex = reader.readUShort();
					this.glyphNameIndex[i] = (nameIndex & 65535);
					// Indices above 32767 are not counted when sizing the custom name list.
					if ((nameIndex & 65535) <= 32767)
					{
						maxCustomIndex = com.aspose.slides.ms.System.IndexMath.max(nameIndex & 65535, maxCustomIndex);
					}
				}
				// Indices from 258 on refer to custom names
				int customCount = maxCustomIndex - 258 + 1;
				// Example: a largest index of 260 reads 3 names. When every index is below 258 the
				// count is negative and no names are read.
				int nameCount = customCount < 0 ? 0 : customCount;

				this.customGlyphNames = new com.aspose.slides.Collections.Generic.List<String>(nameCount);
				for (int index = 0; index < nameCount; index++)
				{
					this.customGlyphNames.addItem(readPascalString(reader));
				}
			}
		}
	}

	@Override
	public void write(BinaryWriter writer)
	{
		writer.writeInt(version);
		writer.writeInt(italicAngle);
		// The signed underline values are written as their 16-bit patterns, so readShort restores
		// them on the next read.
		writer.writeUShort(underlinePosition);
		writer.writeUShort(underlineThickness);
		writer.writeInt(this.isFixedPitch);
		writer.writeInt(minMemType42);
		writer.writeInt(maxMemType42);
		writer.writeInt(minMemType1);
		writer.writeInt(maxMemType1);

		switch (this.version)
		{
			default:
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("Unexpected PostScript table version.");
			}
			case 65536:
			case 196608:
			{
				break;
			}
			case 131072:
			{
				writer.writeUShort(numGlyphs);

				for (int nameIndex : this.glyphNameIndex)
				{
					writer.writeUShort(nameIndex);
				}
				for (int i = 0; i < this.customGlyphNames.size(); i++)
				{
					writePascalString(this.customGlyphNames.get_Item(i), writer);
				}
			}
		}
	}

	/**
	 * Prepares the table for a subset font: it zeroes the four memory fields and, for version 2,
	 * rebuilds the name data from itemTable.
	 */
	public final void read(IntKeyedList itemTable)
	{
		this.minMemType42 = 0;
		this.maxMemType42 = 0;
		this.minMemType1 = 0;
		this.maxMemType1 = 0;
		switch (this.version)
		{
			default:
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException("Unexpected PostScript table version.");
			}
			case 65536:
			case 196608:
			{
				break;
			}
			case 131072:
			{
				readGlyphNames(itemTable);
			}
		}
	}

	/**
	 * itemTable maps each kept old glyph id to its new position, and newIndex has one slot per
	 * entry, so every new position must be below itemTable.size(). Custom names are renumbered
	 * densely from 258 in the order they are visited. Example: if the first kept glyph had index
	 * 300, customGlyphNames[42] becomes the first new name and that glyph gets 258. A custom name
	 * shared by two kept glyphs is copied twice.
	 */
	private void readGlyphNames(IntKeyedList itemTable)
	{
		int[] newIndex = new int[itemTable.size()];
		com.aspose.slides.Collections.Generic.List newNames = new com.aspose.slides.Collections.Generic.List();

		for (int index = 0; index < itemTable.size(); index++)
		{
			int key = itemTable.getKeyAt(index);
			int target = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(itemTable.getValueAt(index), int.class).intValue();
			int nameIndex = this.glyphNameIndex[key];
			if (nameIndex >= 258 && nameIndex <= 32767)
			{
				newNames.addItem(this.customGlyphNames.get_Item(nameIndex - 258));
				int remapped = newNames.size() - 1 + 258;
				remapped &= 65535;
				newIndex[target] = remapped;
			}
			else
			{
				newIndex[target] = (nameIndex & 65535);
			}
		}
		// The glyph count now equals the number of kept glyphs.
		this.numGlyphs = (itemTable.size() & 65535);
		this.glyphNameIndex = newIndex;
		this.customGlyphNames = newNames;
	}

	/**
	 * Reads a length byte as unsigned, then that many bytes, decoded with the default encoding.
	 */
	private static String readPascalString(BinaryReader reader)
	{
		int lengthByte = reader.readByte();
		int length = lengthByte & 255;

		byte[] bytes = reader.readBytes(length);

		return Encodings.getDefaultEncoding().decode(bytes);
	}

	/**
	 * Rejects strings longer than 255 characters; the length byte written is the byte count after
	 * encoding.
	 */
	private static void writePascalString(String value, BinaryWriter writer)
	{
		if (value.length() > 255)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("The PostScript glyph name is too long.");
		}
		byte[] bytes = Encodings.getDefaultEncoding().encode(value);

		writer.writeByte((byte)bytes.length);
		writer.writeBytes(bytes, 0, bytes.length);
	}
}
