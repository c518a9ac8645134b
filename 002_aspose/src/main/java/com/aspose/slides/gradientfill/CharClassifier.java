package com.aspose.slides.gradientfill;

/**
 * Character classes for text layout: the font slot a character takes (Latin, East Asian, complex
 * script, symbol), break and hanging-punctuation tests, and a compact bidirectional resolution.
 * <p>
 * The resolved character types are bytes: bit 0 marks a character of a right-to-left run, bit 1 a
 * left-to-right character inside a right-to-left run (a number in Arabic text), bits 2-3 hold the
 * embedding level (0 to 3) and bit 4 marks the characters of a number (digits with the separators
 * between them). Text of a right-to-left segment is handed to drawing wrapped in U+202E ... U+202C,
 * a left-to-right piece inside it in U+202D ... U+202C.
 */
public final class CharClassifier
{
	private static final byte RTL_CHAR = 1;
	private static final byte LTR_IN_RTL = 2;
	private static final byte NUMBER = 16;

	private static final String HANGING_PUNCTUATION = "\u3001\u3002\uff0c\uff0e,.\uff1a\uff1b\uff01\uff1f:;!?"
			+ ")]}\uff09\uff3d\uff5d\u300d\u300f\u3011\u3009\u300b\u3015\u3017\u3019\uff63";
	private static final String MIRRORED_OPEN = "([{<\u00ab\u2039\u3008\u300a\u300c\u300e\u3010";
	private static final String MIRRORED_CLOSE = ")]}>\u00bb\u203a\u3009\u300b\u300d\u300f\u3011";

	private CharClassifier()
	{
	}

	/**
	 * The font slot of a character: 0 Latin, 1 East Asian, 2 complex script, 3 symbol (the
	 * private-use range U+F000..U+F0FF of symbol fonts).
	 */
	public static byte getFontType(char c)
	{
		if (c >= '\uf000' && c <= '\uf0ff')
			return 3;
		if (isEastAsian(c))
			return 1;
		if (isComplexScript(c))
			return 2;
		return 0;
	}

	/**
	 * A space that allows a line break: every Unicode space separator except the no-break spaces.
	 * Tabs and line breaks are not spaces here.
	 */
	public static boolean isSpace(char c)
	{
		return Character.isSpaceChar(c) && c != '\u00a0' && c != '\u2007' && c != '\u202f' && c != '\ufeff';
	}

	/**
	 * A character of a script that breaks between any two characters (Han, kana, Hangul, Yi, CJK
	 * symbols and full-width forms).
	 */
	public static boolean isIdeograph(char c)
	{
		if (c >= '\u3000' && c <= '\u303f' || c >= '\uff00' && c <= '\uffef')
			return true;
		Character.UnicodeScript script = scriptOf(c);
		return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
				|| script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL
				|| script == Character.UnicodeScript.YI || script == Character.UnicodeScript.BOPOMOFO;
	}

	/**
	 * Punctuation that may hang past the end of an East Asian line (commas, full stops, closing
	 * brackets and the like).
	 */
	public static boolean isHangingPunctuation(char c)
	{
		return HANGING_PUNCTUATION.indexOf(c) >= 0;
	}

	/**
	 * A character that stays upright in vertical text: the ideographic characters; other
	 * characters are turned with the line.
	 */
	public static boolean isUprightChar(char c)
	{
		return isIdeograph(c) && c != '\u30fc' && !(c >= '\uff01' && c <= '\uff5e' && isHangingPunctuation(c));
	}

	/**
	 * A character that is not drawn: soft hyphen, zero-width space, direction marks, word joiner,
	 * byte order mark and the explicit embedding and override controls.
	 */
	public static boolean isSkippable(char c)
	{
		return c == '\u00ad' || c == '\u200b' || c == '\u200e' || c == '\u200f' || c == '\u2060' || c == '\ufeff'
				|| c >= '\u202a' && c <= '\u202e';
	}

	/**
	 * A character at which a line may break without a visible mark: soft hyphen or zero-width
	 * space. An index outside the text gives false.
	 */
	public static boolean isSoftBreak(String text, int index)
	{
		if (index < 0 || index >= text.length())
			return false;
		char c = text.charAt(index);
		return c == '\u00ad' || c == '\u200b';
	}

	/**
	 * A hyphen or dash after which a line may break. An index outside the text gives false.
	 */
	public static boolean isHyphenBreak(String text, int index)
	{
		if (index < 0 || index >= text.length())
			return false;
		char c = text.charAt(index);
		return c == '-' || c >= '\u2010' && c <= '\u2014';
	}

	/**
	 * Punctuation that may hang past the end of a line (see isHangingPunctuation). An index
	 * outside the text gives false.
	 */
	public static boolean isPunctuationBreak(String text, int index)
	{
		return index >= 0 && index < text.length() && isHangingPunctuation(text.charAt(index));
	}

	/**
	 * A character that a line does not start with: a breaking space or a character that is not
	 * drawn. An index outside the text gives false.
	 */
	public static boolean isSkippable(String text, int index)
	{
		if (index < 0 || index >= text.length())
			return false;
		char c = text.charAt(index);
		return isSpace(c) || isSkippable(c);
	}

	/**
	 * The bidirectional class of a character, as the directionality constants of
	 * java.lang.Character give it (0 L, 1 R, 2 AL, 3 EN, 4 ES, 5 ET, 6 AN, 7 CS, 8 NSM, 9 BN, 10 B,
	 * 11 S, 12 WS, 13 ON ...).
	 */
	public static byte getBidiClass(char c)
	{
		return Character.getDirectionality(c);
	}

	/**
	 * Resolves the embedding levels of one paragraph from the classes of its characters. On entry
	 * the types hold 3 for the characters of runs in a right-to-left language and 0 otherwise; on
	 * return they hold the resolved types (see the class description). The paragraph level comes
	 * from its first strong character; European numbers after Arabic letters become Arabic numbers;
	 * neutrals between characters of one direction take it, other neutrals the direction of their
	 * run's language, or else the paragraph's.
	 */
	public static void resolveBidiLevels(byte[] bidiClasses, byte[][] types)
	{
		byte[] charTypes = types[0];
		int count = bidiClasses.length;
		int baseLevel = 0;
		for (int i = 0; i < count; i++)
		{
			byte cls = bidiClasses[i];
			if (cls == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
				break;
			if (isRtlClass(cls))
			{
				baseLevel = 1;
				break;
			}
		}

		// strong direction of each character: 0 left-to-right, 1 right-to-left, -1 neutral
		int[] direction = new int[count];
		byte lastStrong = baseLevel == 1 ? Character.DIRECTIONALITY_RIGHT_TO_LEFT : Character.DIRECTIONALITY_LEFT_TO_RIGHT;
		for (int i = 0; i < count; i++)
		{
			byte cls = bidiClasses[i];
			if (cls == Character.DIRECTIONALITY_LEFT_TO_RIGHT || isRtlClass(cls))
				lastStrong = cls;
			if (cls == Character.DIRECTIONALITY_EUROPEAN_NUMBER
					&& lastStrong == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
				cls = Character.DIRECTIONALITY_ARABIC_NUMBER;
			bidiClasses[i] = cls;
			if (cls == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
				direction[i] = 0;
			else if (isRtlClass(cls))
				direction[i] = 1;
			else if (isNumberClass(cls))
				direction[i] = 1;
			else
				direction[i] = -1;
		}

		byte[] resolved = new byte[count];
		int i = 0;
		while (i < count)
		{
			if (direction[i] >= 0)
			{
				resolved[i] = levelOf(bidiClasses[i], baseLevel);
				i++;
				continue;
			}

			int end = i;
			while (end < count && direction[end] < 0)
				end++;
			int before = i > 0 ? strongOf(bidiClasses[i - 1]) : baseLevel;
			int after = end < count ? strongOf(bidiClasses[end]) : baseLevel;
			for (int k = i; k < end; k++)
			{
				int dir = before == after ? before : ((charTypes != null && k < charTypes.length && (charTypes[k] & 3) == 3) ? 1 : baseLevel);
				int level = baseLevel;
				if (dir == 1 && (level & 1) == 0)
					level++;
				else if (dir == 0 && (level & 1) == 1)
					level++;
				resolved[k] = (byte) level;
			}
			i = end;
		}

		byte[] result = new byte[count];
		for (int k = 0; k < count; k++)
		{
			int level = resolved[k] & 3;
			int value = level << 2;
			if ((level & 1) == 1)
				value |= RTL_CHAR;
			else if (level > baseLevel || (level == 2 && baseLevel == 1))
				value |= LTR_IN_RTL;
			else if (baseLevel == 0 && direction[k] == 1 && isNumberClass(bidiClasses[k]) && inRtlRun(direction, bidiClasses, k))
				value |= LTR_IN_RTL;
			result[k] = (byte) value;
		}
		types[0] = result;
	}

	/**
	 * Marks the characters of numbers: the digits and the separators (comma, full stop, colon,
	 * slash, no-break space) that stand between two digits.
	 */
	public static void resolveRuns(String text, byte[][] types)
	{
		byte[] charTypes = types[0];
		int count = Math.min(text.length(), charTypes.length);
		for (int i = 0; i < count; i++)
		{
			char c = text.charAt(i);
			if (Character.isDigit(c))
				charTypes[i] |= NUMBER;
			else if (i > 0 && i + 1 < count && isNumberSeparator(c) && Character.isDigit(text.charAt(i - 1))
					&& Character.isDigit(text.charAt(i + 1)))
				charTypes[i] |= NUMBER;
		}
	}

	/**
	 * The display text of one segment of a line (characters of one direction, read from the
	 * paragraph at the given offset): a right-to-left segment is wrapped in U+202E ... U+202C, a
	 * left-to-right piece of a right-to-left run in U+202D ... U+202C, other text is returned as
	 * it is.
	 */
	public static String reorderChars(char[] chars, int length, byte[] charTypes, int offset)
	{
		String text = new String(chars, 0, length);
		if (charTypes == null || offset < 0 || offset >= charTypes.length || length == 0)
			return text;
		byte type = charTypes[offset];
		if ((type & RTL_CHAR) != 0)
			return "\u202e" + text + "\u202c";
		if ((type & LTR_IN_RTL) != 0)
			return "\u202d" + text + "\u202c";
		return text;
	}

	/**
	 * Turns each text into its right-to-left display order: the characters reversed, brackets
	 * mirrored.
	 */
	public static void reverseRuns(String[] texts)
	{
		for (int i = 0; i < texts.length; i++)
		{
			if (texts[i] != null)
				texts[i] = toVisualOrder(texts[i]);
		}
	}

	/**
	 * The characters of the text in reverse order with mirrored brackets; surrogate pairs stay in
	 * order.
	 */
	public static String toVisualOrder(String text)
	{
		StringBuilder result = new StringBuilder(text.length());
		for (int i = text.length() - 1; i >= 0; i--)
		{
			char c = text.charAt(i);
			if (Character.isLowSurrogate(c) && i > 0 && Character.isHighSurrogate(text.charAt(i - 1)))
			{
				result.append(text.charAt(i - 1)).append(c);
				i--;
				continue;
			}
			result.append(mirror(c));
		}
		return result.toString();
	}

	private static char mirror(char c)
	{
		int open = MIRRORED_OPEN.indexOf(c);
		if (open >= 0)
			return MIRRORED_CLOSE.charAt(open);
		int close = MIRRORED_CLOSE.indexOf(c);
		if (close >= 0)
			return MIRRORED_OPEN.charAt(close);
		return c;
	}

	private static boolean isRtlClass(byte cls)
	{
		return cls == Character.DIRECTIONALITY_RIGHT_TO_LEFT || cls == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
	}

	private static boolean isNumberClass(byte cls)
	{
		return cls == Character.DIRECTIONALITY_EUROPEAN_NUMBER || cls == Character.DIRECTIONALITY_ARABIC_NUMBER;
	}

	private static int strongOf(byte cls)
	{
		if (cls == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
			return 0;
		return 1;
	}

	/**
	 * The level of a strong character or number: left-to-right characters take the even level at
	 * or above the paragraph's, right-to-left ones the odd level, numbers two above an even level
	 * (one above an odd one) when they follow right-to-left text, else the paragraph level.
	 */
	private static byte levelOf(byte cls, int baseLevel)
	{
		if (cls == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
			return (byte) ((baseLevel & 1) == 0 ? baseLevel : baseLevel + 1);
		if (isRtlClass(cls))
			return (byte) ((baseLevel & 1) == 1 ? baseLevel : baseLevel + 1);
		// a number
		if ((baseLevel & 1) == 1)
			return (byte) (baseLevel + 1);
		return (byte) baseLevel;
	}

	/**
	 * Whether the number at the index stands in right-to-left text: the nearest strong character
	 * before it is right-to-left.
	 */
	private static boolean inRtlRun(int[] direction, byte[] classes, int index)
	{
		for (int k = index - 1; k >= 0; k--)
		{
			if (classes[k] == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
				return false;
			if (isRtlClass(classes[k]))
				return true;
		}
		return false;
	}

	private static boolean isNumberSeparator(char c)
	{
		return c == ',' || c == '.' || c == ':' || c == '/' || c == '\u00a0' || c == '\u066b' || c == '\u066c';
	}

	private static Character.UnicodeScript scriptOf(char c)
	{
		try
		{
			return Character.UnicodeScript.of(c);
		}
		catch (IllegalArgumentException ex)
		{
			return Character.UnicodeScript.UNKNOWN;
		}
	}

	private static boolean isEastAsian(char c)
	{
		if (isIdeograph(c))
			return true;
		return c >= '\u2e80' && c <= '\u2fdf' || c >= '\u3100' && c <= '\u31ff' || c >= '\ua000' && c <= '\ua4cf'
				|| c >= '\uac00' && c <= '\ud7af' || c >= '\uf900' && c <= '\ufaff' || c >= '\ufe30' && c <= '\ufe4f';
	}

	private static boolean isComplexScript(char c)
	{
		byte cls = Character.getDirectionality(c);
		if (isRtlClass(cls) || cls == Character.DIRECTIONALITY_ARABIC_NUMBER)
			return true;
		Character.UnicodeScript script = scriptOf(c);
		switch (script)
		{
			case THAI:
			case LAO:
			case KHMER:
			case MYANMAR:
			case DEVANAGARI:
			case BENGALI:
			case GURMUKHI:
			case GUJARATI:
			case ORIYA:
			case TAMIL:
			case TELUGU:
			case KANNADA:
			case MALAYALAM:
			case SINHALA:
			case TIBETAN:
			case SYRIAC:
			case THAANA:
				return true;
			default:
				return false;
		}
	}
}
