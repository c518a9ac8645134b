package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Converts a PostScript font file into a TrueType font file: a CFF font program (bare, or the
 * 'CFF ' table of an OpenType font) or a Type 1 font (PFB or PFA). Every glyph outline is drawn
 * from its charstring and added to a new TrueType font with the units per em of the font matrix,
 * the character map is built from the glyph names (or, failing that, the codes of the font's
 * encoding), and the font is written with the TrueType font writer.
 */
public class FontStreamWriter
{
	private final SeekableStream input;

	/**
	 * @param input The font file; it is read from its start and not disposed.
	 */
	public FontStreamWriter(SeekableStream input)
	{
		this.input = input;
	}

	/**
	 * Converts the font and writes the TrueType font file.
	 *
	 * @param output The stream the TrueType font is written to.
	 * @throws InvalidFontException When the input is not a font file of a supported kind.
	 */
	public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.FontSource output)
	{
		TrueTypeFont font = convert(readInput());
		FontProgramBase.createWriter(font, output).writeFont();
	}

	/**
	 * Converts the font into a TrueType font held in memory.
	 */
	public TrueTypeFont convert()
	{
		return convert(readInput());
	}

	private byte[] readInput()
	{
		if (input == null)
		{
			throw new InvalidFontException("There is no font file to convert.");
		}
		if (input.canSeek())
		{
			input.setPosition(0);
		}
		MemoryStream copy = new MemoryStream();
		try
		{
			byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer, 0, buffer.length)) > 0)
			{
				copy.write(buffer, 0, read);
			}
			return copy.toArray();
		}
		finally
		{
			copy.dispose();
		}
	}

	private static boolean isType1(byte[] data)
	{
		return (data.length >= 2 && (data[0] & 0xFF) == 0x80 && data[1] == 1)
				|| (data.length >= 2 && data[0] == '%' && data[1] == '!');
	}

	private static TrueTypeFont convert(byte[] data)
	{
		if (isType1(data))
		{
			return convertType1(FontProgram.load(new RuleGroup(FontProgram.TYPE1, new ByteArrayStream(data))));
		}
		GlyphResolver cff = (GlyphResolver) new CffFontLoader().load(new RuleGroup(FontProgram.CFF, new ByteArrayStream(data)));
		return convertCff(cff);
	}

	private static TrueTypeFont convertCff(GlyphResolver cff)
	{
		GlyphDataReader tables = cff.getGlyphDataTable();
		String fullName = tables.getFullName() != null ? tables.getFullName() : tables.getName();
		String familyName = tables.getFamilyName() != null ? tables.getFamilyName() : fullName;
		TrueTypeFont result = createFont(cff, tables.getName(), fullName, familyName,
				styleOf(tables.getWeight(), tables.getTopDict().getNumber(1202, 0)));

		// Codes of the encoding, by the string id of the name they stand for.
		java.util.HashMap<Integer, Integer> codes = new java.util.HashMap<Integer, Integer>();
		char[] encoding = tables.getCmap().table;
		for (int code = 255; code >= 0; code--)
		{
			if (encoding[code] != 0)
			{
				codes.put((int) encoding[code], code);
			}
		}

		int count = cff.getGlyphCount();
		int[] sids = tables.getTableReader().getSids();
		for (int gid = 0; gid < count; gid++)
		{
			PathGeometry glyph = cff.getGlyphById(gid);
			int index = result.addGlyph(glyph);
			if (gid == 0)
			{
				continue;
			}
			char ch = CffEncodings.GLYPH_LIST.getChar(tables.getGlyphName(gid));
			if (ch == 0 && !tables.isCid() && gid < sids.length && codes.containsKey(sids[gid]))
			{
				ch = (char) codes.get(sids[gid]).intValue();
			}
			if (ch != 0)
			{
				result.getCmap().setChar(index, ch);
			}
		}
		return result;
	}

	private static TrueTypeFont convertType1(FontProgram type1)
	{
		String name = type1.getPostScriptName();
		TrueTypeFont result = createFont(type1, name, name, name, "Regular");

		// The .notdef glyph comes first, as glyph 0.
		PathGeometry notdef = type1.getGlyphByCode(GlyphName.NOTDEF);
		result.addGlyph(notdef != null ? notdef : new PathGeometry());

		java.util.HashSet<String> added = new java.util.HashSet<String>();
		for (int code = 0; code < 256; code++)
		{
			GlyphKey key = type1.getCmap().glyphAt(code);
			GlyphName glyphName = key instanceof GlyphName ? (GlyphName) key : null;
			if (glyphName == null || glyphName.getName() == null || ".notdef".equals(glyphName.getName())
					|| !added.add(glyphName.getName()))
			{
				continue;
			}
			PathGeometry glyph = type1.getGlyphByCode(glyphName);
			if (glyph == null)
			{
				continue;
			}
			int index = result.addGlyph(glyph);
			char ch = CffEncodings.GLYPH_LIST.getChar(glyphName.getName());
			result.getCmap().setChar(index, ch != 0 ? ch : (char) code);
		}
		return result;
	}

	/**
	 * Makes an empty TrueType font with the names of a font and the units per em of its font
	 * matrix (1000 when the matrix gives none).
	 */
	private static TrueTypeFont createFont(FontProgram source, String postScriptName, String fullName,
			String familyName, String style)
	{
		TrueTypeFont result = new TrueTypeFont();
		double scale = source.getTableReader().getBaseMetric() != null ? source.getTableReader().getBaseMetric().getScale() : 0;
		int unitsPerEm = scale > 0 ? (int) Math.round(1.0 / scale) : 1000;
		if (unitsPerEm < 16 || unitsPerEm > 16384)
		{
			unitsPerEm = 1000;
		}
		result.getFontData().getHeadTable().setUnitsPerEm(unitsPerEm);
		if (postScriptName != null)
		{
			result.setPostScriptName(postScriptName);
		}
		if (fullName != null)
		{
			result.setFullName(fullName);
			result.setFontName(new LocaleNameMap(fullName));
		}
		if (familyName != null)
		{
			result.setFamilyName(new LocaleNameMap(familyName));
		}
		result.setStyle(style);
		return result;
	}

	/**
	 * Gets the style name from the weight of a font and its italic angle.
	 */
	private static String styleOf(String weight, double italicAngle)
	{
		boolean bold = weight != null && (weight.contains("Bold") || weight.contains("Black") || weight.contains("Heavy"));
		boolean italic = italicAngle != 0;
		if (bold && italic)
		{
			return "Bold Italic";
		}
		if (bold)
		{
			return "Bold";
		}
		return italic ? "Italic" : "Regular";
	}
}
