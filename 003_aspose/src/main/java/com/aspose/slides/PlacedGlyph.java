package com.aspose.slides;

/**
 * Value-type stretchy glyph scaled to output units: the outline to draw and its metrics (x =
 * advance width, y = ascent, z = height).
 */
class PlacedGlyph
{
	public LayoutSettings path = new LayoutSettings();
	public Point3F metrics = new Point3F();

	public PlacedGlyph duplicate()
	{
		PlacedGlyph result = new PlacedGlyph();
		result.path = path.duplicate();
		result.metrics = metrics.duplicate();
		return result;
	}
}
