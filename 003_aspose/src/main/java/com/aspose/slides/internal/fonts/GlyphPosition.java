package com.aspose.slides.internal.fonts;

/**
 * Where a shaped glyph goes: its offset from the pen position and the advance that moves the pen
 * on, in font units, as GPOS value records adjust them.
 */
public class GlyphPosition
{
	private int xOffset;
	private int yOffset;
	private int xAdvance;
	private int yAdvance;

	public GlyphPosition()
	{
	}

	public GlyphPosition(int xAdvance, int yAdvance)
	{
		this.xAdvance = xAdvance;
		this.yAdvance = yAdvance;
	}

	public final int getXOffset()
	{
		return xOffset;
	}

	public final void setXOffset(int value)
	{
		xOffset = value;
	}

	public final int getYOffset()
	{
		return yOffset;
	}

	public final void setYOffset(int value)
	{
		yOffset = value;
	}

	public final int getXAdvance()
	{
		return xAdvance;
	}

	public final void setXAdvance(int value)
	{
		xAdvance = value;
	}

	public final int getYAdvance()
	{
		return yAdvance;
	}

	public final void setYAdvance(int value)
	{
		yAdvance = value;
	}
}
