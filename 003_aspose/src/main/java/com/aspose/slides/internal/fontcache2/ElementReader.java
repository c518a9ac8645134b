package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.BinaryReader;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads TrueType and OpenType font data (a single font or a 'ttcf' collection): the names of its
 * faces for the font set's index, and a whole face with its metrics, character map and the
 * places of its glyph and kerning tables.
 */
public class ElementReader
{
	/**
	 * Reads the descriptors of every face in the data, each naming the source and, for a
	 * collection, marked as one of several faces.
	 */
	public final FontDescriptor[] readDescriptors(DocumentPasswordInfo source)
	{
		SeekableStream stream = source.getStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			long[] faceOffsets = readFaceOffsets(reader);
			List<FontDescriptor> result = new List<FontDescriptor>();
			for (long faceOffset : faceOffsets)
			{
				HashMap<String, long[]> tables = readTableDirectory(reader, faceOffset);
				FontNameTable names = readNames(reader, tables);
				Short familyClass = null;
				long[] os2 = tables.get("OS/2");
				if (os2 != null && os2[1] >= 32)
				{
					reader.getStream().setPosition(os2[0] + 30);
					familyClass = reader.readInt16();
				}
				FontDescriptor[] pairs = names.getNamePairs();
				if (pairs == null)
				{
					continue;
				}
				for (FontDescriptor pair : pairs)
				{
					result.addItem(new FontDescriptor(pair.getFamilyName(), pair.getFullName(), source,
							faceOffsets.length > 1, new FontInfo(pair.getFamilyName(), familyClass)));
				}
			}
			return result.toArray(new FontDescriptor[0]);
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Reads the face of the data whose full name (in any language) is the given one; the first
	 * face when none is.
	 */
	public final FontFace readFace(DocumentPasswordInfo source, String fullName)
	{
		SeekableStream stream = source.getStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			long[] faceOffsets = readFaceOffsets(reader);
			int faceIndex = 0;
			HashMap<String, long[]> tables = null;
			FontNameTable names = null;
			for (int i = 0; i < faceOffsets.length; i++)
			{
				HashMap<String, long[]> faceTables = readTableDirectory(reader, faceOffsets[i]);
				FontNameTable faceNames = readNames(reader, faceTables);
				boolean matches = false;
				for (String name : faceNames.getAllNames(4))
				{
					matches |= name.equalsIgnoreCase(fullName);
				}
				if (tables == null || matches)
				{
					faceIndex = i;
					tables = faceTables;
					names = faceNames;
				}
				if (matches)
				{
					break;
				}
			}
			if (tables == null)
			{
				throw new InvalidOperationException("The font data holds no face.");
			}
			return readFace(reader, tables, names, faceIndex, source);
		}
		finally
		{
			stream.dispose();
		}
	}

	private static FontFace readFace(BinaryReader reader, HashMap<String, long[]> tables, FontNameTable names,
	                                 int faceIndex, DocumentPasswordInfo source)
	{
		FontFace face = new FontFace();
		face.setInfo(source);
		face.setFaceIndex(faceIndex);
		face.loadNames(names);
		face.setOtf(tables.containsKey("CFF "));
		if (tables.containsKey("CFF "))
		{
			face.setInverted(isCidKeyed(reader, tables.get("CFF ")[0]));
		}

		long[] head = requireTable(tables, "head");
		reader.getStream().setPosition(head[0] + 16);
		face.setFlags(reader.readUInt16());
		face.setUnitsPerEm(reader.readUInt16());
		reader.getStream().setPosition(head[0] + 36);
		face.setXMin(reader.readInt16());
		face.setYMin(reader.readInt16());
		face.setXMax(reader.readInt16());
		face.setYMax(reader.readInt16());
		int macStyle = reader.readUInt16();
		reader.getStream().setPosition(head[0] + 50);
		face.setIndexToLocFormat(reader.readInt16());

		long[] hhea = requireTable(tables, "hhea");
		reader.getStream().setPosition(hhea[0] + 4);
		face.setAscender(reader.readInt16());
		// Kept as a positive distance below the baseline, so that ascender plus descender is
		// the line spacing.
		face.setDescender(-reader.readInt16());
		face.setLineGap(reader.readInt16());
		reader.getStream().setPosition(hhea[0] + 34);
		int numberOfHMetrics = reader.readUInt16();

		long[] maxp = requireTable(tables, "maxp");
		reader.getStream().setPosition(maxp[0] + 4);
		int numGlyphs = reader.readUInt16();
		face.setNumGlyphs(numGlyphs);
		face.setGlyphCount(numGlyphs);

		boolean bold = (macStyle & 1) != 0;
		boolean italic = (macStyle & 2) != 0;
		long[] os2 = tables.get("OS/2");
		if (os2 != null && os2[1] >= 30)
		{
			// Strikeout size and position sit at offset 26 in every version of the table.
			reader.getStream().setPosition(os2[0] + 26);
			face.setStrikeThickness(reader.readInt16());
			face.setStrikeOffset(reader.readInt16());
		}
		if (os2 != null && os2[1] >= 42)
		{
			reader.getStream().setPosition(os2[0] + 32);
			face.setPanose(reader.readBytes(10));
		}
		if (os2 != null && os2[1] >= 64)
		{
			reader.getStream().setPosition(os2[0]);
			int version = reader.readUInt16();
			reader.getStream().setPosition(os2[0] + 62);
			int fsSelection = reader.readUInt16();
			bold |= (fsSelection & 0x20) != 0;
			italic |= (fsSelection & 1) != 0;
			if (version >= 2 && os2[1] >= 90)
			{
				reader.getStream().setPosition(os2[0] + 86);
				face.setXHeight(reader.readInt16());
				face.setCapHeight(reader.readInt16());
			}
		}
		face.setBold(bold);
		face.setItalic(italic);

		long[] hmtx = requireTable(tables, "hmtx");
		reader.getStream().setPosition(hmtx[0]);
		GlyphCollection glyphs = new GlyphCollection(reader, numberOfHMetrics, numGlyphs);
		face.setGlyphs(glyphs);
		long[] cmap = requireTable(tables, "cmap");
		reader.getStream().setPosition(cmap[0]);
		CmapTable cmapTable = new CmapTable(new BigEndianReader(reader.getStream()));
		face.setCmapTable(cmapTable);
		face.setCharMap(cmapTable.getGlyphs(glyphs));

		long[] loca = tables.get("loca");
		long[] glyf = tables.get("glyf");
		if (loca != null && glyf != null)
		{
			face.glyphLocation = new GlyphLocationTable(loca[0], (int) loca[1]);
			face.glyphLocationFallback = new GlyphLocationTable(glyf[0], (int) glyf[1]);
		}
		long[] post = tables.get("post");
		if (post != null && post[1] >= 8)
		{
			// The italic angle is a 16.16 fixed-point number after the table version.
			reader.getStream().setPosition(post[0] + 4);
			face.setAngle(reader.readInt32() / 65536f);
		}
		if (post != null && post[1] >= 12)
		{
			// Underline position and thickness follow the italic angle.
			reader.getStream().setPosition(post[0] + 8);
			face.setUnderlineOffset(reader.readInt16());
			face.setUnderlineThickness(reader.readInt16());
		}
		long[] kern = tables.get("kern");
		if (kern != null)
		{
			face.legacyGlyphOffset = kern[0];
		}
		long[] gpos = tables.get("GPOS");
		if (gpos != null)
		{
			face.glyphOffset = gpos[0];
		}
		return face;
	}

	/**
	 * Whether the CFF program at the offset is CID-keyed: the first operator of its first top
	 * dictionary is ROS (12 30). The operands before it are skipped by their encoding.
	 */
	private static boolean isCidKeyed(BinaryReader reader, long offset)
	{
		reader.getStream().setPosition(offset + 2);
		int headerSize = reader.readByte() & 0xff;
		// The name INDEX follows the header, and the top dictionary INDEX follows the name INDEX.
		long topIndex = skipIndex(reader, offset + headerSize);
		reader.getStream().setPosition(topIndex);
		int count = reader.readUInt16();
		if (count == 0)
		{
			return false;
		}
		int offSize = reader.readByte() & 0xff;
		long first = readOffset(reader, offSize);
		long dataStart = topIndex + 3 + (long) (count + 1) * offSize - 1;
		reader.getStream().setPosition(dataStart + first);
		while (true)
		{
			int b0 = reader.readByte() & 0xff;
			if (b0 == 28)
			{
				reader.readBytes(2);
			}
			else if (b0 == 29)
			{
				reader.readBytes(4);
			}
			else if (b0 == 30)
			{
				// A real number: nibbles up to the end nibble 0xf.
				int b;
				do
				{
					b = reader.readByte() & 0xff;
				}
				while ((b & 0x0f) != 0x0f && (b & 0xf0) != 0xf0);
			}
			else if (b0 >= 247 && b0 <= 254)
			{
				reader.readByte();
			}
			else if (b0 < 22)
			{
				return b0 == 12 && (reader.readByte() & 0xff) == 30;
			}
		}
	}

	/**
	 * The position just past the CFF INDEX at the offset.
	 */
	private static long skipIndex(BinaryReader reader, long offset)
	{
		reader.getStream().setPosition(offset);
		int count = reader.readUInt16();
		if (count == 0)
		{
			return offset + 2;
		}
		int offSize = reader.readByte() & 0xff;
		reader.getStream().setPosition(offset + 3 + (long) count * offSize);
		long last = readOffset(reader, offSize);
		return offset + 3 + (long) (count + 1) * offSize - 1 + last;
	}

	private static long readOffset(BinaryReader reader, int offSize)
	{
		long value = 0;
		for (int i = 0; i < offSize; i++)
		{
			value = (value << 8) | (reader.readByte() & 0xff);
		}
		return value;
	}

	private static long[] requireTable(HashMap<String, long[]> tables, String tag)
	{
		long[] table = tables.get(tag);
		if (table == null)
		{
			throw new InvalidOperationException("The font has no '" + tag + "' table.");
		}
		return table;
	}

	/**
	 * The offsets of the table directories of the faces: one for a single font, one per face
	 * for a 'ttcf' collection.
	 */
	private static long[] readFaceOffsets(BinaryReader reader)
	{
		reader.getStream().setPosition(0);
		long tag = reader.readUInt32();
		if (tag != 0x74746366L)
		{
			return new long[] { 0 };
		}
		reader.readUInt32(); // version
		int count = (int) reader.readUInt32();
		long[] offsets = new long[count];
		for (int i = 0; i < count; i++)
		{
			offsets[i] = reader.readUInt32();
		}
		return offsets;
	}

	/**
	 * The tables of a face by tag, each as its offset and its length.
	 */
	private static HashMap<String, long[]> readTableDirectory(BinaryReader reader, long offset)
	{
		reader.getStream().setPosition(offset + 4);
		int numTables = reader.readUInt16();
		reader.getStream().setPosition(offset + 12);
		HashMap<String, long[]> tables = new HashMap<String, long[]>();
		for (int i = 0; i < numTables; i++)
		{
			String tag = new String(reader.readBytes(4), StandardCharsets.ISO_8859_1);
			reader.readUInt32(); // checksum
			long tableOffset = reader.readUInt32();
			long length = reader.readUInt32();
			tables.put(tag, new long[] { tableOffset, length });
		}
		return tables;
	}

	/**
	 * Reads the 'name' table: Windows and Unicode names under their language id, Macintosh
	 * Roman names in English (1033) where no Windows name of that language replaces them.
	 */
	private static FontNameTable readNames(BinaryReader reader, HashMap<String, long[]> tables)
	{
		FontNameTable names = new FontNameTable();
		long[] name = tables.get("name");
		if (name == null)
		{
			return names;
		}
		reader.getStream().setPosition(name[0] + 2);
		int count = reader.readUInt16();
		long storage = name[0] + reader.readUInt16();
		int[][] records = new int[count][];
		for (int i = 0; i < count; i++)
		{
			records[i] = new int[] { reader.readUInt16(), reader.readUInt16(), reader.readUInt16(),
					reader.readUInt16(), reader.readUInt16(), reader.readUInt16() };
		}
		for (int pass = 0; pass < 2; pass++)
		{
			for (int[] record : records)
			{
				int platformId = record[0];
				boolean mac = platformId == 1 && record[1] == 0 && record[2] == 0;
				boolean unicode = platformId == 0 || platformId == 3;
				if (pass == 0 ? !mac : !unicode)
				{
					continue;
				}
				reader.getStream().setPosition(storage + record[5]);
				byte[] bytes = reader.readBytes(record[4]);
				String value = mac ? new String(bytes, StandardCharsets.ISO_8859_1)
						: new String(bytes, StandardCharsets.UTF_16BE);
				names.setName(record[3], mac ? 1033 : record[2], value);
			}
		}
		return names;
	}
}
