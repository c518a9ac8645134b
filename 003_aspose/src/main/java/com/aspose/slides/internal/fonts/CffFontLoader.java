package com.aspose.slides.internal.fonts;

/**
 * Reads a CFF font program into a {@link GlyphResolver}: the tables of the program, and a
 * {@link GlyphSet} for its top DICT and, when the font is CID-keyed, for each of its font DICTs.
 * The program may be a bare CFF file or the 'CFF ' table of an OpenType font file.
 */
public class CffFontLoader extends FontLoaderBase
{
	/**
	 * ParseException passes through unchanged; any other failure is wrapped in
	 * FontParseException.
	 */
	@Override
	public FontProgram load(RuleGroup fontSource)
	{
		if (fontSource == null || fontSource.getItems() == null || fontSource.getItems().length == 0
				|| fontSource.getItems()[0] == null || fontSource.getItems()[0].getData() == null)
		{
			throw new FontCreationException("Font creation error. Could not find the font.");
		}
		try
		{
			byte[] data = findCffProgram(readAll(fontSource.getItems()[0].getData()));
			GlyphResolver font = new GlyphResolver(fontSource);
			load(font, data);
			return font;
		}
		catch (ParseException toThrow)
		{
			throw toThrow;
		}
		catch (RuntimeException ex)
		{
			throw new FontParseException("Unexpected font parsing exception", ex);
		}
	}

	/**
	 * Reads a CFF font program into a font and sets its glyph sets.
	 *
	 * @param font The font, with no tables read yet.
	 * @param data The bytes of the CFF program.
	 */
	public static void load(GlyphResolver font, byte[] data)
	{
		GlyphDataReader reader = font.getGlyphDataTable();
		reader.read(data);
		if (reader.isCid())
		{
			font.setDefaultGlyphSet(GlyphSet.fromDict(reader.getTopDict(), reader.getPrivateDict(),
					reader.getLocalSubrs(), false, true));
			GlyphDataReader.Dict[] dicts = reader.getFontDicts();
			GlyphSet[] sets = new GlyphSet[dicts.length];
			for (int i = 0; i < dicts.length; i++)
			{
				sets[i] = GlyphSet.fromDict(dicts[i], reader.getFontPrivateDict(i), reader.getFontLocalSubrs(i), false, false);
			}
			font.setGlyphSets(sets);
		}
		else
		{
			font.setDefaultGlyphSet(GlyphSet.fromDict(reader.getTopDict(), reader.getPrivateDict(),
					reader.getLocalSubrs(), true, true));
			font.setGlyphSets(new GlyphSet[0]);
		}
	}

	/**
	 * Reads all bytes of a font file.
	 */
	static byte[] readAll(FontFile file)
	{
		if (file instanceof ByteArrayStream)
		{
			return ((ByteArrayStream) file).toByteArray();
		}
		BinaryReader reader = new BinaryReader(file);
		try
		{
			reader.seek(0);
			return reader.readBytes((int) reader.getLength());
		}
		finally
		{
			reader.dispose();
		}
	}

	/**
	 * Gives the CFF program of a font file: the file itself when it is a bare CFF program, or the
	 * 'CFF ' table of an OpenType (sfnt) font file.
	 *
	 * @throws InvalidFontException When an OpenType file has no 'CFF ' table.
	 */
	public static byte[] findCffProgram(byte[] data)
	{
		if (data.length < 12)
		{
			return data;
		}
		int version = readInt32(data, 0);
		boolean sfnt = version == 0x4F54544F || version == 0x00010000 || version == 0x74727565;
		if (!sfnt)
		{
			return data;
		}
		int numTables = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
		for (int i = 0; i < numTables; i++)
		{
			int record = 12 + i * 16;
			if (record + 16 > data.length)
			{
				break;
			}
			if (data[record] == 'C' && data[record + 1] == 'F' && data[record + 2] == 'F' && data[record + 3] == ' ')
			{
				int offset = readInt32(data, record + 8);
				int length = readInt32(data, record + 12);
				if (offset < 0 || length < 0 || offset + length > data.length)
				{
					throw new InvalidFontException("The 'CFF ' table is out of the font file.");
				}
				byte[] result = new byte[length];
				System.arraycopy(data, offset, result, 0, length);
				return result;
			}
		}
		throw new InvalidFontException("The font file has no 'CFF ' table.");
	}

	private static int readInt32(byte[] data, int pos)
	{
		return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
	}
}
