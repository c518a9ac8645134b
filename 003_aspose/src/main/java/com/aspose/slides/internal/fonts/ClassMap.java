package com.aspose.slides.internal.fonts;

/**
 * An OpenType class definition table (ClassDef): assigns a class number to glyphs, by a run of
 * consecutive glyphs (format 1) or by glyph ranges (format 2). Glyphs not listed are in class 0.
 */
public class ClassMap extends Table
{
	private int format;
	private int startGlyph;
	private int[] classValues = new int[0];
	private int[] rangeStarts = new int[0];
	private int[] rangeEnds = new int[0];
	private int[] rangeClasses = new int[0];

	public ClassMap(long parentOffset, int offset)
	{
		super(parentOffset, offset & 0xFFFFL);
	}

	@Override
	public void readBody(BinaryReader reader)
	{
		reader.seek(baseOffset);
		format = reader.readUInt16() & 0xFFFF;
		if (format == 1)
		{
			startGlyph = reader.readUInt16() & 0xFFFF;
			int count = reader.readUInt16() & 0xFFFF;
			classValues = new int[count];
			for (int i = 0; i < count; i++)
			{
				classValues[i] = reader.readUInt16() & 0xFFFF;
			}
		}
		else if (format == 2)
		{
			int count = reader.readUInt16() & 0xFFFF;
			rangeStarts = new int[count];
			rangeEnds = new int[count];
			rangeClasses = new int[count];
			for (int i = 0; i < count; i++)
			{
				rangeStarts[i] = reader.readUInt16() & 0xFFFF;
				rangeEnds[i] = reader.readUInt16() & 0xFFFF;
				rangeClasses[i] = reader.readUInt16() & 0xFFFF;
			}
		}
		else
		{
			throw new InvalidFontException("Unknown class definition format " + format + ".");
		}
	}

	/**
	 * Gets the class of a glyph index; 0 when the glyph is not listed.
	 */
	public int classOf(int glyphId)
	{
		if (format == 1)
		{
			int i = glyphId - startGlyph;
			return i >= 0 && i < classValues.length ? classValues[i] : 0;
		}
		// Ranges are sorted by start glyph.
		int lo = 0;
		int hi = rangeStarts.length - 1;
		while (lo <= hi)
		{
			int mid = (lo + hi) >>> 1;
			if (glyphId < rangeStarts[mid])
			{
				hi = mid - 1;
			}
			else if (glyphId > rangeEnds[mid])
			{
				lo = mid + 1;
			}
			else
			{
				return rangeClasses[mid];
			}
		}
		return 0;
	}

	/**
	 * Gets the class of a glyph; glyphs known by name only are in class 0.
	 */
	public int classOf(GlyphKey key)
	{
		return key instanceof GlyphIndex ? classOf(((GlyphIndex) key).getValue()) : 0;
	}
}
