package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A font handed over with its description instead of as a plain font file: a header (a
 * {@link CffHeader} for a font whose file is an OpenType font with CFF outlines, a
 * {@link Type1Header} for a bitmap font), the family name, and per glyph either a
 * {@link CharEntry} (character code and advance width of a glyph of the file) or an
 * {@link Outline} (the bitmap of a glyph of a bitmap font). The font loader reads the file of a
 * CFF font and takes the glyph bitmaps of a bitmap font.
 */
public class FontSource extends RuleGroup
{
	private final Header header;
	private final String familyName;
	private final Dictionary<Integer, CharEntry> charEntries = new Dictionary<Integer, CharEntry>();
	private final Dictionary<Integer, Outline> outlines = new Dictionary<Integer, Outline>();

	/**
	 * @param header The header of the font.
	 * @param familyName The family name of the font.
	 * @param items The files of the font: the font file of a CFF font; none for a bitmap font.
	 */
	public FontSource(Header header, String familyName, Branch[] items)
	{
		super(header.getName(), familyName, header instanceof CffHeader ? FontProgram.CFF : FontProgram.TYPE1, items);
		this.header = header;
		this.familyName = familyName;
	}

	/**
	 * Gets the header of the font.
	 */
	public final Header getHeader()
	{
		return header;
	}

	/**
	 * Gets the family name of the font.
	 */
	public final String getFamilyName()
	{
		return familyName;
	}

	/**
	 * Gets the character code and advance width of each glyph of a CFF font, by glyph index; the
	 * dictionary is live, entries are added to it.
	 */
	public final Dictionary<Integer, CharEntry> getCharEntries()
	{
		return charEntries;
	}

	/**
	 * Gets the bitmap of each glyph of a bitmap font, by glyph number; the dictionary is live,
	 * entries are added to it.
	 */
	public final Dictionary<Integer, Outline> getOutlines()
	{
		return outlines;
	}

	/**
	 * The header of a font: its PostScript name and the size its metrics are given for, in points.
	 */
	public abstract static class Header
	{
		private final String name;
		private final double size;

		protected Header(String name, double size)
		{
			this.name = name;
			this.size = size;
		}

		public final String getName()
		{
			return name;
		}

		public final double getSize()
		{
			return size;
		}
	}

	/**
	 * The header of a font whose glyphs are CFF outlines.
	 */
	public static class CffHeader extends Header
	{
		public CffHeader(String name, double size)
		{
			super(name, size);
		}
	}

	/**
	 * The header of a bitmap font: the units per em its bitmaps are measured in.
	 */
	public static class Type1Header extends Header
	{
		private final int unitsPerEm;

		public Type1Header(String name, double size, int unitsPerEm)
		{
			super(name, size);
			this.unitsPerEm = unitsPerEm;
		}

		public final int getUnitsPerEm()
		{
			return unitsPerEm;
		}
	}

	/**
	 * The character code and advance width of a glyph.
	 */
	public static class CharEntry
	{
		private final int charCode;
		private final double advanceWidth;

		public CharEntry(int charCode, double advanceWidth)
		{
			this.charCode = charCode;
			this.advanceWidth = advanceWidth;
		}

		public final int getCharCode()
		{
			return charCode;
		}

		public final double getAdvanceWidth()
		{
			return advanceWidth;
		}
	}

	/**
	 * The bitmap of a glyph of a bitmap font, with its character code and advance width (in
	 * quarter dots).
	 */
	public static class Outline extends GlyphBitmap.BitmapData
	{
		private final int charCode;
		private final double advanceWidth;

		public Outline(int charCode, double advanceWidth, int width, int height, int offsetX, int offsetY, byte[] data)
		{
			super(width, height, offsetX, offsetY, data);
			this.charCode = charCode;
			this.advanceWidth = advanceWidth;
		}

		public final int getCharCode()
		{
			return charCode;
		}

		public final double getAdvanceWidth()
		{
			return advanceWidth;
		}
	}
}
