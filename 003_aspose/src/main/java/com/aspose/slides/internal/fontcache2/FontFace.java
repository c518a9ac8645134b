package com.aspose.slides.internal.fontcache2;

/**
 * One face of a font as the font cache loads it (a FontFile), grouped into families by its name
 * and its style: bold (1) and italic (2), as in the runtime's font style flags.
 */
public class FontFace extends FontFile
{
	private int capHeight;
	private int xHeight;
	private boolean cidKeyed;
	private GlyphCollection glyphs;
	private float angle;
	private byte[] panose;
	private int underlineThickness;
	private int underlineOffset;
	private int strikeThickness;
	private int strikeOffset;

	/**
	 * The height of capital letters as the OS/2 table gives it, in design units; 0 when the
	 * table does not give it.
	 */
	public final int getCapHeight()
	{
		return capHeight;
	}

	public final void setCapHeight(int value)
	{
		capHeight = value;
	}

	/**
	 * The height of lowercase letters (the x-height) as the OS/2 table gives it, in design
	 * units; 0 when the table does not give it.
	 */
	public final int getXHeight()
	{
		return xHeight;
	}

	public final void setXHeight(int value)
	{
		xHeight = value;
	}

	/**
	 * The style of the face: 1 when bold, plus 2 when italic.
	 */
	public final int getStyle()
	{
		return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
	}

	/**
	 * The path of the font file the face was read from; null for a face read from data in
	 * memory.
	 */
	public final String getFilePath()
	{
		return getInfo() instanceof FontPathSource ? ((FontPathSource) getInfo()).getFilePath() : null;
	}

	/**
	 * Whether the face was read from font data brought in with a document or held in memory
	 * rather than from a font file (it has no file path).
	 */
	public final boolean isImported()
	{
		return getFilePath() == null;
	}

	/**
	 * The key the face is known by among loaded font data: the path of its font file, else the
	 * file name made for its data (see getFileName).
	 */
	public final String getKey()
	{
		return getFilePath() != null ? getFilePath() : getFileName();
	}

	/**
	 * The family name of the face, for example "Arial" for "Arial Bold".
	 */
	public final String getName()
	{
		return getFamilyName();
	}

	/**
	 * Where the data of the face comes from (a file, a document part or memory); it opens a new
	 * stream over the font data for each read.
	 */
	public final DocumentPasswordInfo getSource()
	{
		return getInfo();
	}

	/**
	 * The map of character codes to glyph entries; unmapped codes give its missing glyph.
	 */
	public final CharMap getCharacterMap()
	{
		return getCharMap();
	}

	/**
	 * Whether the font program of the face is a CFF program (an OpenType font with a 'CFF '
	 * table), embedded as a CFF font rather than as TrueType.
	 */
	public final boolean isTransparent()
	{
		return isOtf();
	}

	/**
	 * Whether the CFF program of the face is CID-keyed (its top dictionary starts with the ROS
	 * operator); false for a face without CFF outlines.
	 */
	public final boolean isInverted()
	{
		return cidKeyed;
	}

	public final void setInverted(boolean value)
	{
		cidKeyed = value;
	}

	/**
	 * The italic angle of the face in degrees, counter-clockwise from the vertical, as the post
	 * table gives it: 0 for an upright face, negative for a face that leans forward.
	 */
	public final float getAngle()
	{
		return angle;
	}

	public final void setAngle(float value)
	{
		angle = value;
	}

	/**
	 * The ten PANOSE classification bytes of the face as the OS/2 table gives them; null when
	 * the face has no OS/2 table.
	 */
	public final byte[] getPanose()
	{
		return panose;
	}

	public final void setPanose(byte[] value)
	{
		panose = value;
	}

	/**
	 * The height of a line in design units: ascender, descender and line gap.
	 */
	public final int getLineHeight()
	{
		return getLineSpacing() + getLineGap();
	}

	/**
	 * The glyphs of the face with their horizontal metrics, by glyph index.
	 */
	public final void setGlyphs(GlyphCollection value)
	{
		glyphs = value;
	}

	/**
	 * The left side bearing of a glyph at an em size, in pixels; negative when the glyph reaches
	 * left of its origin. A face without glyph metrics gives 0.
	 */
	public final float getLeftBearing(int glyphIndex, float em)
	{
		if (glyphs == null)
		{
			return 0;
		}
		return toPixels(glyphs.getGlyph(glyphIndex).getEntry().flags, em);
	}

	/**
	 * Whether the face is a symbol font whose glyphs are reached by private-use code points
	 * (U+F000 and up): its character map has the Windows symbol subtable (platform 3, encoding 0).
	 */
	public final boolean supportsCodePoints()
	{
		return getCmapTable() != null && isCmapFlagSet();
	}

	/**
	 * The thickness of an underline as the post table gives it, in design units; 0 when the
	 * table does not give it.
	 */
	public final int getUnderlineThickness()
	{
		return underlineThickness;
	}

	public final void setUnderlineThickness(int value)
	{
		underlineThickness = value;
	}

	/**
	 * The position of the top of an underline above the baseline (negative below it), in design
	 * units, as the post table gives it.
	 */
	public final int getUnderlineOffset()
	{
		return underlineOffset;
	}

	public final void setUnderlineOffset(int value)
	{
		underlineOffset = value;
	}

	/**
	 * The thickness of a strikeout line as the OS/2 table gives it, in design units; 0 when the
	 * table does not give it.
	 */
	public final int getStrikeThickness()
	{
		return strikeThickness;
	}

	public final void setStrikeThickness(int value)
	{
		strikeThickness = value;
	}

	/**
	 * The position of the top of a strikeout line above the baseline, in design units, as the
	 * OS/2 table gives it.
	 */
	public final int getStrikeOffset()
	{
		return strikeOffset;
	}

	public final void setStrikeOffset(int value)
	{
		strikeOffset = value;
	}

	/**
	 * The width of a line of text at an em size, in pixels.
	 */
	public final float measureLine(String text, float em)
	{
		return measureWidth(text, em);
	}

	/**
	 * A value in design units scaled to an em size, in pixels.
	 */
	public final float scale(int value, float em)
	{
		return toPixels(value, em);
	}

	private boolean missingGlyphs;

	/**
	 * Records that text drawn with this face asked for characters the face has no glyph for.
	 */
	public final void reportMissingGlyph()
	{
		missingGlyphs = true;
	}
}
