package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.helpers.CharacterSets;

import java.util.HashMap;

/**
 * The map of character codes to glyph entries of a font face, built from its cmap subtable.
 * Codes that are not mapped give the entry of the missing glyph (glyph 0). Secondary entries
 * make the characters of a symbol font reachable both by their private-use codes (U+F020 to
 * U+F0FF) and by the single-byte codes (U+0020 to U+00FF) that text in a symbol font uses; in
 * a font that is not a symbol font, a symbol-font code it does not map reaches the glyph of its
 * Unicode equivalent (CharacterSets.symbolEquivalents), so a bullet of a missing symbol font is
 * drawn from another face.
 */
public class CharMap
{
	private final boolean symbol;
	private final HashMap<Integer, CharMapEntry> entries = new HashMap<Integer, CharMapEntry>();
	private final HashMap<Integer, CharMapEntry> secondary = new HashMap<Integer, CharMapEntry>();
	private CharMapEntry missing;
	private HashMap<Integer, CharMapEntry> byIndex;

	/**
	 * @param symbol Whether the map comes from a symbol font; a symbol font prefers the
	 *        private-use entry of a single-byte code.
	 */
	public CharMap(boolean symbol)
	{
		this.symbol = symbol;
	}

	/**
	 * Adds the entry of a character; a later entry for the same code replaces the earlier one.
	 */
	public final void add(CharMapEntry entry)
	{
		entries.put(entry.getCode(), entry);
		byIndex = null;
		if (entry.getIndex() == 0 && missing == null)
		{
			missing = entry;
		}
	}

	/**
	 * Also makes the entry reachable by its other code: a code from U+F000 to U+F0FF under its
	 * low byte, and a code below U+0100 under its private-use code. The first entry for an other
	 * code is kept.
	 */
	public final void addSecondary(CharMapEntry entry)
	{
		int code = entry.getCode();
		int other;
		if (code >= 0xf000 && code <= 0xf0ff)
		{
			other = code & 0xff;
		}
		else if (code >= 0 && code < 0x100)
		{
			other = code | 0xf000;
		}
		else
		{
			return;
		}

		if (!secondary.containsKey(other))
		{
			secondary.put(other, entry);
		}
	}

	/**
	 * Gets the entry of a character code: its own entry, else the entry reachable by its other
	 * code, else the entry of the missing glyph.
	 */
	public final CharMapEntry getEntry(int code)
	{
		CharMapEntry entry;
		if (symbol && code < 0x100)
		{
			entry = secondary.get(code);
			if (entry == null)
			{
				entry = entries.get(code);
			}
		}
		else
		{
			entry = entries.get(code);
			if (entry == null)
			{
				entry = secondary.get(code);
			}
			if (entry == null && code >= 0xf020 && code <= 0xf0ff)
			{
				Object[] equivalent = { null };
				if (CharacterSets.symbolEquivalents.tryGetValue((char) code, equivalent))
				{
					entry = entries.get((int) (Character) equivalent[0]);
				}
			}
		}

		if (entry != null)
		{
			return entry;
		}

		return getMissingGlyph();
	}

	public final CharMapEntry getEntry(char ch)
	{
		return getEntry((int) ch);
	}

	/**
	 * Gets the glyph entry of a character code as {@link #getEntry(int)} does: the entry of the
	 * missing glyph (the same object {@link #getMissingGlyph()} gives) when the code is not
	 * mapped.
	 */
	public final CharMapEntry getGlyph(int code)
	{
		return getEntry(code);
	}

	/**
	 * Gets the entry of the missing glyph (glyph 0), which unmapped codes give.
	 */
	public final CharMapEntry getMissingGlyph()
	{
		if (missing == null)
		{
			// No code maps to glyph 0: its entry has no known advance.
			missing = new CharMapEntry(0xffff, 0, 0, 0);
		}
		return missing;
	}
}
