package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

import java.util.HashMap;

/**
 * The 'post' table of an sfnt font: PostScript data (italic angle, underline, fixed pitch) and
 * the PostScript names of the glyphs. Names are read from formats 1, 2 and 2.5; format 3 has
 * none. The table is read on first use.
 */
public class PostTable extends TableBase
{
	/**
	 * The 258 glyph names of the standard Macintosh glyph order, which formats 1, 2 and 2.5 refer
	 * to by index.
	 */
	private static final String[] STANDARD_NAMES = {
		".notdef", ".null", "nonmarkingreturn", "space", "exclam", "quotedbl", "numbersign",
		"dollar", "percent", "ampersand", "quotesingle", "parenleft", "parenright", "asterisk",
		"plus", "comma", "hyphen", "period", "slash", "zero", "one", "two", "three", "four",
		"five", "six", "seven", "eight", "nine", "colon", "semicolon", "less", "equal", "greater",
		"question", "at", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
		"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "bracketleft", "backslash",
		"bracketright", "asciicircum", "underscore", "grave", "a", "b", "c", "d", "e", "f",
		"g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w",
		"x", "y", "z", "braceleft", "bar", "braceright", "asciitilde", "Adieresis", "Aring",
		"Ccedilla", "Eacute", "Ntilde", "Odieresis", "Udieresis", "aacute", "agrave", "acircumflex",
		"adieresis", "atilde", "aring", "ccedilla", "eacute", "egrave", "ecircumflex", "edieresis",
		"iacute", "igrave", "icircumflex", "idieresis", "ntilde", "oacute", "ograve", "ocircumflex",
		"odieresis", "otilde", "uacute", "ugrave", "ucircumflex", "udieresis", "dagger", "degree",
		"cent", "sterling", "section", "bullet", "paragraph", "germandbls", "registered", "copyright",
		"trademark", "acute", "dieresis", "notequal", "AE", "Oslash", "infinity", "plusminus",
		"lessequal", "greaterequal", "yen", "mu", "partialdiff", "summation", "product", "pi",
		"integral", "ordfeminine", "ordmasculine", "Omega", "ae", "oslash", "questiondown",
		"exclamdown", "logicalnot", "radical", "florin", "approxequal", "Delta", "guillemotleft",
		"guillemotright", "ellipsis", "nonbreakingspace", "Agrave", "Atilde", "Otilde", "OE",
		"oe", "endash", "emdash", "quotedblleft", "quotedblright", "quoteleft", "quoteright",
		"divide", "lozenge", "ydieresis", "Ydieresis", "fraction", "currency", "guilsinglleft",
		"guilsinglright", "fi", "fl", "daggerdbl", "periodcentered", "quotesinglbase", "quotedblbase",
		"perthousand", "Acircumflex", "Ecircumflex", "Aacute", "Edieresis", "Egrave", "Iacute",
		"Icircumflex", "Idieresis", "Igrave", "Oacute", "Ocircumflex", "apple", "Ograve", "Uacute",
		"Ucircumflex", "Ugrave", "dotlessi", "circumflex", "tilde", "macron", "breve", "dotaccent",
		"ring", "cedilla", "hungarumlaut", "ogonek", "caron", "Lslash", "lslash", "Scaron",
		"scaron", "Zcaron", "zcaron", "brokenbar", "Eth", "eth", "Yacute", "yacute", "Thorn",
		"thorn", "minus", "multiply", "onesuperior", "twosuperior", "threesuperior", "onehalf",
		"onequarter", "threequarters", "franc", "Gbreve", "gbreve", "Idotaccent", "Scedilla",
		"scedilla", "Cacute", "cacute", "Ccaron", "ccaron", "dcroat"
	};

	private long version = 0x00030000L;
	private long italicAngle;
	private short underlinePosition;
	private short underlineThickness;
	private long isFixedPitch;
	private long minMemType42;
	private long maxMemType42;
	private long minMemType1;
	private long maxMemType1;
	private String[] glyphNames = new String[0];
	private HashMap<String, Integer> glyphIndices;

	/**
	 * Makes a table held in memory, of format 3 (no glyph names).
	 */
	public PostTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public PostTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);
		if (isCompressedFlag())
		{
			return;
		}

		reader.seek(getLength() & 0xFFFFFFFFL);
		version = reader.readUInt32();
		italicAngle = reader.readUInt32();
		underlinePosition = reader.readInt16();
		underlineThickness = reader.readInt16();
		isFixedPitch = reader.readUInt32();
		minMemType42 = reader.readUInt32();
		maxMemType42 = reader.readUInt32();
		minMemType1 = reader.readUInt32();
		maxMemType1 = reader.readUInt32();

		// Pascal strings of format 2 end with the table.
		glyphNames = readGlyphNames(reader, version, (getLength() & 0xFFFFFFFFL) + (getChecksumOffset() & 0xFFFFFFFFL));
	}

	/**
	 * Reads the glyph names that follow the fixed header of a 'post' table: the standard names for
	 * format 1, indexed standard and Pascal-string names for format 2, standard names by offset for
	 * format 2.5, none for format 3.
	 *
	 * @param reader The reader, just after the fixed header.
	 * @param version The format of the table (16.16).
	 * @param end Where the table ends in the file.
	 */
	public static String[] readGlyphNames(BinaryReader reader, long version, long end)
	{
		String[] glyphNames = new String[0];
		if (version == 0x00010000L)
		{
			glyphNames = STANDARD_NAMES.clone();
		}
		else if (version == 0x00020000L)
		{
			int numGlyphs = reader.readUInt16();
			int[] nameIndex = new int[numGlyphs];
			int customCount = 0;
			for (int i = 0; i < numGlyphs; i++)
			{
				nameIndex[i] = reader.readUInt16();
				if (nameIndex[i] >= STANDARD_NAMES.length)
				{
					customCount = Math.max(customCount, nameIndex[i] - STANDARD_NAMES.length + 1);
				}
			}

			// Pascal strings: a length byte, then that many ASCII characters.
			String[] custom = new String[customCount];
			for (int i = 0; i < customCount && reader.getPosition() < end; i++)
			{
				int size = reader.readUInt8() & 0xFF;
				custom[i] = size == 0 ? "" : reader.readString(size);
			}

			glyphNames = new String[numGlyphs];
			for (int i = 0; i < numGlyphs; i++)
			{
				glyphNames[i] = nameIndex[i] < STANDARD_NAMES.length
					? STANDARD_NAMES[nameIndex[i]]
					: custom[nameIndex[i] - STANDARD_NAMES.length];
			}
		}
		else if (version == 0x00025000L)
		{
			int numGlyphs = reader.readUInt16();
			glyphNames = new String[numGlyphs];
			for (int i = 0; i < numGlyphs; i++)
			{
				int standard = i + reader.readSByte();
				glyphNames[i] = standard >= 0 && standard < STANDARD_NAMES.length ? STANDARD_NAMES[standard] : null;
			}
		}
		return glyphNames;
	}

	/**
	 * Gets the PostScript name of a glyph, or null when the table has none for it.
	 *
	 * @param glyphIndex The glyph index.
	 */
	public String getGlyphName(int glyphIndex)
	{
		ensureLoaded();
		if (glyphIndex < 0 || glyphIndex >= glyphNames.length)
		{
			return null;
		}
		return glyphNames[glyphIndex];
	}

	/**
	 * Gets the index of the glyph with a PostScript name; 0 (.notdef) when no glyph has it.
	 *
	 * @param name The glyph name.
	 */
	public int getGlyphIndex(String name)
	{
		ensureLoaded();
		synchronized (this)
		{
			if (glyphIndices == null)
			{
				glyphIndices = new HashMap<String, Integer>();
				for (int i = glyphNames.length - 1; i >= 0; i--)
				{
					if (glyphNames[i] != null)
					{
						// Walking backwards lets the first glyph with a name win.
						glyphIndices.put(glyphNames[i], Integer.valueOf(i));
					}
				}
			}
			Integer index = glyphIndices.get(name);
			return index != null ? index.intValue() : 0;
		}
	}

	/**
	 * Writes a table held in memory as format 3 (no names); a table read from a file is copied as
	 * it is.
	 */
	@Override
	public void serialize(byte[][] data, long[] length, long[] checksum)
	{
		if (!isCompressedFlag())
		{
			super.serialize(data, length, checksum);
			return;
		}

		ensureLoaded();
		MemoryStream stream = new MemoryStream();
		try
		{
			BinaryWriter writer = new BinaryWriter(stream, true);
			try
			{
				writer.writeUInt32(0x00030000L);
				writer.writeUInt32(italicAngle);
				writer.writeInt16(underlinePosition);
				writer.writeInt16(underlineThickness);
				writer.writeUInt32(isFixedPitch);
				writer.writeUInt32(minMemType42);
				writer.writeUInt32(maxMemType42);
				writer.writeUInt32(minMemType1);
				writer.writeUInt32(maxMemType1);
				finishSerialize(writer, stream, data, length, checksum);
			}
			finally
			{
				writer.dispose();
			}
		}
		finally
		{
			stream.dispose();
		}
	}
}
