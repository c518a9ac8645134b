package com.aspose.slides;

/**
 * Source outline of one size variant of a stretchy math symbol, in font units: its SVG-style path
 * data and its advance width.
 */
class GlyphOutline
{
	public String pathData;
	public float advanceWidth;

	public GlyphOutline duplicate()
	{
		GlyphOutline result = new GlyphOutline();
		result.pathData = pathData;
		result.advanceWidth = advanceWidth;
		return result;
	}
}
