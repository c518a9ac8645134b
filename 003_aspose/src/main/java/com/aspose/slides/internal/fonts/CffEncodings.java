package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The predefined encodings of PostScript fonts, as tables between one-byte character codes and
 * glyph names. {@link #standardEncoding} is the Standard Encoding that CFF fonts with encoding 0
 * and Type 1 fonts without an encoding of their own use.
 */
public final class CffEncodings
{
	/**
	 * The Standard Encoding: codes 32 to 126 in ASCII order (with quoteright at 39 and quoteleft at
	 * 96) and the accents, ligatures and punctuation from 161 up.
	 */
	public static final EncodingTable standardEncoding = createStandardEncoding();

	/**
	 * The glyph list of the standard PostScript glyph names.
	 */
	public static final GlyphNameTable GLYPH_LIST = new StandardGlyphList();

	private CffEncodings()
	{
	}

	private static EncodingTable createStandardEncoding()
	{
		EncodingTable table = new EncodingTable();
		String[] ascii = {
			"space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand", "quoteright",
			"parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
			"zero", "one", "two", "three", "four", "five", "six", "seven",
			"eight", "nine", "colon", "semicolon", "less", "equal", "greater", "question",
			"at", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W",
			"X", "Y", "Z", "bracketleft", "backslash", "bracketright", "asciicircum", "underscore",
			"quoteleft", "a", "b", "c", "d", "e", "f", "g",
			"h", "i", "j", "k", "l", "m", "n", "o",
			"p", "q", "r", "s", "t", "u", "v", "w",
			"x", "y", "z", "braceleft", "bar", "braceright", "asciitilde" };
		for (int i = 0; i < ascii.length; i++)
		{
			table.add((char) (32 + i), ascii[i]);
		}

		Object[] upper = {
			161, "exclamdown", 162, "cent", 163, "sterling", 164, "fraction", 165, "yen",
			166, "florin", 167, "section", 168, "currency", 169, "quotesingle", 170, "quotedblleft",
			171, "guillemotleft", 172, "guilsinglleft", 173, "guilsinglright", 174, "fi", 175, "fl",
			177, "endash", 178, "dagger", 179, "daggerdbl", 180, "periodcentered", 182, "paragraph",
			183, "bullet", 184, "quotesinglbase", 185, "quotedblbase", 186, "quotedblright",
			187, "guillemotright", 188, "ellipsis", 189, "perthousand", 191, "questiondown",
			193, "grave", 194, "acute", 195, "circumflex", 196, "tilde", 197, "macron",
			198, "breve", 199, "dotaccent", 200, "dieresis", 202, "ring", 203, "cedilla",
			205, "hungarumlaut", 206, "ogonek", 207, "caron", 208, "emdash",
			225, "AE", 227, "ordfeminine", 232, "Lslash", 233, "Oslash", 234, "OE",
			235, "ordmasculine", 241, "ae", 245, "dotlessi", 248, "lslash", 249, "oslash",
			250, "oe", 251, "germandbls" };
		for (int i = 0; i < upper.length; i += 2)
		{
			table.add((char) ((Integer) upper[i]).intValue(), (String) upper[i + 1]);
		}
		return table;
	}

	/**
	 * An encoding: for each code the glyph names it stands for, and for each name its code.
	 */
	public static final class EncodingTable
	{
		private final HashMap<Character, ArrayList<String>> namesByCode = new HashMap<Character, ArrayList<String>>();
		private final HashMap<String, Character> codesByName = new HashMap<String, Character>();

		/**
		 * Adds a name for a code; a name keeps the first code it was added for.
		 */
		public void add(char code, String name)
		{
			ArrayList<String> names = namesByCode.get(code);
			if (names == null)
			{
				names = new ArrayList<String>(1);
				namesByCode.put(code, names);
			}
			names.add(name);
			if (!codesByName.containsKey(name))
			{
				codesByName.put(name, code);
			}
		}

		/**
		 * Gets the code of a glyph name, or '\0' when the encoding has no such name.
		 */
		public char getCode(String name)
		{
			Character code = name == null ? null : codesByName.get(name);
			return code == null ? '\0' : code.charValue();
		}

		/**
		 * Gets the number of glyph names a code stands for (0 for an unused code).
		 */
		public int getCount(char code)
		{
			ArrayList<String> names = namesByCode.get(code);
			return names == null ? 0 : names.size();
		}

		/**
		 * Gets one of the glyph names of a code.
		 *
		 * @param code The code.
		 * @param index The number of the name, from 0 to {@link #getCount} - 1.
		 * @throws IndexOutOfBoundsException When the code has no name with that number.
		 */
		public String getString(char code, int index)
		{
			ArrayList<String> names = namesByCode.get(code);
			if (names == null || index < 0 || index >= names.size())
			{
				throw new IndexOutOfBoundsException("The code " + (int) code + " has no name " + index + ".");
			}
			return names.get(index);
		}
	}
}
