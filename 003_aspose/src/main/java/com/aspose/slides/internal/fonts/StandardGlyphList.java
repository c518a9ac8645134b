package com.aspose.slides.internal.fonts;

/**
 * The glyph list of the standard PostScript glyph names: the names of the Standard Encoding, of
 * the ISO Latin-1 and Windows ANSI character sets and of the standard CFF strings, with the
 * Unicode characters they stand for. Other names are read by the rules for generated names (see
 * {@link GlyphList}).
 */
public final class StandardGlyphList extends GlyphList
{
	/**
	 * Made once, for {@link CffEncodings#GLYPH_LIST}.
	 */
	StandardGlyphList()
	{
		// ASCII: the Standard Encoding names of codes 32 to 126, where the code is the character,
		// except for the two typographic quotes of the Standard Encoding.
		for (char code = 32; code <= 126; code++)
		{
			String name = CffEncodings.standardEncoding.getString(code, 0);
			if (code == 39)
			{
				mapGlyph("quotesingle", 0x0027);
				mapGlyph(name, 0x2019);
			}
			else if (code == 96)
			{
				mapGlyph("grave", 0x0060);
				mapGlyph(name, 0x2018);
			}
			else
			{
				mapGlyph(name, code);
			}
		}

		Object[] names = {
			// ISO Latin-1
			"space", 0x00A0, "nbspace", 0x00A0, "exclamdown", 0x00A1, "cent", 0x00A2, "sterling", 0x00A3,
			"currency", 0x00A4, "yen", 0x00A5, "brokenbar", 0x00A6, "section", 0x00A7, "dieresis", 0x00A8,
			"copyright", 0x00A9, "ordfeminine", 0x00AA, "guillemotleft", 0x00AB, "logicalnot", 0x00AC,
			"sfthyphen", 0x00AD, "hyphen", 0x00AD, "registered", 0x00AE, "macron", 0x00AF, "degree", 0x00B0,
			"plusminus", 0x00B1, "twosuperior", 0x00B2, "threesuperior", 0x00B3, "acute", 0x00B4,
			"mu", 0x00B5, "paragraph", 0x00B6, "periodcentered", 0x00B7, "cedilla", 0x00B8,
			"onesuperior", 0x00B9, "ordmasculine", 0x00BA, "guillemotright", 0x00BB, "onequarter", 0x00BC,
			"onehalf", 0x00BD, "threequarters", 0x00BE, "questiondown", 0x00BF,
			"Agrave", 0x00C0, "Aacute", 0x00C1, "Acircumflex", 0x00C2, "Atilde", 0x00C3, "Adieresis", 0x00C4,
			"Aring", 0x00C5, "AE", 0x00C6, "Ccedilla", 0x00C7, "Egrave", 0x00C8, "Eacute", 0x00C9,
			"Ecircumflex", 0x00CA, "Edieresis", 0x00CB, "Igrave", 0x00CC, "Iacute", 0x00CD,
			"Icircumflex", 0x00CE, "Idieresis", 0x00CF, "Eth", 0x00D0, "Ntilde", 0x00D1, "Ograve", 0x00D2,
			"Oacute", 0x00D3, "Ocircumflex", 0x00D4, "Otilde", 0x00D5, "Odieresis", 0x00D6,
			"multiply", 0x00D7, "Oslash", 0x00D8, "Ugrave", 0x00D9, "Uacute", 0x00DA, "Ucircumflex", 0x00DB,
			"Udieresis", 0x00DC, "Yacute", 0x00DD, "Thorn", 0x00DE, "germandbls", 0x00DF,
			"agrave", 0x00E0, "aacute", 0x00E1, "acircumflex", 0x00E2, "atilde", 0x00E3, "adieresis", 0x00E4,
			"aring", 0x00E5, "ae", 0x00E6, "ccedilla", 0x00E7, "egrave", 0x00E8, "eacute", 0x00E9,
			"ecircumflex", 0x00EA, "edieresis", 0x00EB, "igrave", 0x00EC, "iacute", 0x00ED,
			"icircumflex", 0x00EE, "idieresis", 0x00EF, "eth", 0x00F0, "ntilde", 0x00F1, "ograve", 0x00F2,
			"oacute", 0x00F3, "ocircumflex", 0x00F4, "otilde", 0x00F5, "odieresis", 0x00F6,
			"divide", 0x00F7, "oslash", 0x00F8, "ugrave", 0x00F9, "uacute", 0x00FA, "ucircumflex", 0x00FB,
			"udieresis", 0x00FC, "yacute", 0x00FD, "thorn", 0x00FE, "ydieresis", 0x00FF,
			// Latin Extended and spacing accents of the Standard Encoding and Windows ANSI
			"dotlessi", 0x0131, "Lslash", 0x0141, "lslash", 0x0142, "OE", 0x0152, "oe", 0x0153,
			"Scaron", 0x0160, "scaron", 0x0161, "Ydieresis", 0x0178, "Zcaron", 0x017D, "zcaron", 0x017E,
			"florin", 0x0192, "circumflex", 0x02C6, "caron", 0x02C7, "breve", 0x02D8, "dotaccent", 0x02D9,
			"ring", 0x02DA, "ogonek", 0x02DB, "tilde", 0x02DC, "hungarumlaut", 0x02DD, "mu", 0x03BC,
			// Punctuation, symbols and ligatures
			"endash", 0x2013, "emdash", 0x2014, "quotesinglbase", 0x201A, "quotedblleft", 0x201C,
			"quotedblright", 0x201D, "quotedblbase", 0x201E, "dagger", 0x2020, "daggerdbl", 0x2021,
			"bullet", 0x2022, "ellipsis", 0x2026, "perthousand", 0x2030, "guilsinglleft", 0x2039,
			"guilsinglright", 0x203A, "fraction", 0x2044, "Euro", 0x20AC, "trademark", 0x2122,
			"minus", 0x2212, "fi", 0xFB01, "fl", 0xFB02,
			// Superior, inferior and old style figures of the standard CFF strings
			"zerosuperior", 0x2070, "foursuperior", 0x2074, "fivesuperior", 0x2075, "sixsuperior", 0x2076,
			"sevensuperior", 0x2077, "eightsuperior", 0x2078, "ninesuperior", 0x2079, "nsuperior", 0x207F,
			"zeroinferior", 0x2080, "oneinferior", 0x2081, "twoinferior", 0x2082, "threeinferior", 0x2083,
			"fourinferior", 0x2084, "fiveinferior", 0x2085, "sixinferior", 0x2086, "seveninferior", 0x2087,
			"eightinferior", 0x2088, "nineinferior", 0x2089, "onedotenleader", 0x2024,
			"twodotenleader", 0x2025, "onethird", 0x2153, "twothirds", 0x2154, "oneeighth", 0x215B,
			"threeeighths", 0x215C, "fiveeighths", 0x215D, "seveneighths", 0x215E, "ff", 0xFB00,
			"ffi", 0xFB03, "ffl", 0xFB04 };
		for (int i = 0; i < names.length; i += 2)
		{
			mapGlyph((String) names[i], ((Integer) names[i + 1]).intValue());
		}
	}
}
