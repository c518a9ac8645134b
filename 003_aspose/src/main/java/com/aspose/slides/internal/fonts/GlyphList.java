package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A glyph list held in memory, filled by its subclass through {@link #mapGlyph}. Names the list
 * does not hold are read by the rules for generated names: "uniXXXX" and "uXXXX" to "uXXXXXX"
 * stand for the character with that hexadecimal code.
 */
public class GlyphList implements GlyphNameTable
{
	private final HashMap<String, Character> charsByName = new HashMap<String, Character>();
	private final HashMap<Character, ArrayList<String>> namesByChar = new HashMap<Character, ArrayList<String>>();

	/**
	 * Records that a glyph name stands for a character. A name keeps the first character it was
	 * recorded with; a character keeps all its names, in the order they were recorded.
	 */
	protected final void mapGlyph(String name, int code)
	{
		char ch = (char) code;
		if (!charsByName.containsKey(name))
		{
			charsByName.put(name, ch);
		}
		ArrayList<String> names = namesByChar.get(ch);
		if (names == null)
		{
			names = new ArrayList<String>(1);
			namesByChar.put(ch, names);
		}
		if (!names.contains(name))
		{
			names.add(name);
		}
	}

	/**
	 * Gets the code of the character a glyph name stands for, or 0 when the name is unknown.
	 */
	protected int getGlyphCode(String name)
	{
		if (name == null)
		{
			return 0;
		}
		Character ch = charsByName.get(name);
		if (ch != null)
		{
			return ch.charValue();
		}
		return parseGeneratedName(name);
	}

	/**
	 * Gets the glyph names of a character, in the order they were recorded; none for an unknown
	 * character.
	 */
	protected String[] getGlyphNames(char ch)
	{
		ArrayList<String> names = namesByChar.get(ch);
		return names == null ? new String[0] : names.toArray(new String[0]);
	}

	@Override
	public char getChar(String name)
	{
		return (char) getGlyphCode(name);
	}

	@Override
	public char getCharByName(String name)
	{
		return getChar(name);
	}

	@Override
	public int getAlternateCount(char ch)
	{
		return getGlyphNames(ch).length;
	}

	/**
	 * @throws IndexOutOfBoundsException When the character has no name with that number.
	 */
	@Override
	public String getAlternate(char ch, int index)
	{
		String[] names = getGlyphNames(ch);
		if (index < 0 || index >= names.length)
		{
			throw new IndexOutOfBoundsException("The character " + (int) ch + " has no glyph name " + index + ".");
		}
		return names[index];
	}

	/**
	 * Reads a generated name: a suffix after a period is left out, "uniXXXX" gives the character
	 * of its four hexadecimal digits, "uXXXX" to "uXXXXXX" that of its digits when it lies in the
	 * Basic Multilingual Plane.
	 */
	private static char parseGeneratedName(String name)
	{
		int dot = name.indexOf('.');
		if (dot > 0)
		{
			name = name.substring(0, dot);
		}
		String digits = null;
		if (name.startsWith("uni") && name.length() >= 7)
		{
			digits = name.substring(3, 7);
		}
		else if (name.startsWith("u") && name.length() >= 5 && name.length() <= 7)
		{
			digits = name.substring(1);
		}
		if (digits == null)
		{
			return '\0';
		}
		for (int i = 0; i < digits.length(); i++)
		{
			char c = digits.charAt(i);
			if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F')))
			{
				return '\0';
			}
		}
		int code = Integer.parseInt(digits, 16);
		return code <= 0xFFFF && (code < 0xD800 || code > 0xDFFF) ? (char) code : '\0';
	}
}
