package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Value-type size variant of a stretchy math symbol, in font units: its parsed outline, flipped so
 * that the top edge lies at y = 0, its advance width, full height and ascent.
 */
class StretchyGlyph
{
	public LayoutSettings path = new LayoutSettings();
	public float advanceWidth;
	public float height;
	public float ascent;

	/**
	 * Copies the fields into dest; the outline is shared, as a struct copy shares it.
	 */
	public void copyTo(StretchyGlyph dest)
	{
		dest.path = path;
		dest.advanceWidth = advanceWidth;
		dest.height = height;
		dest.ascent = ascent;
	}

	public StretchyGlyph duplicate()
	{
		StretchyGlyph result = new StretchyGlyph();
		copyTo(result);
		return result;
	}

	/**
	 * Mirrors the points in place about the vertical centre of a glyph of the given advance width:
	 * x becomes width - x.
	 */
	public static void mirrorHorizontally(IGenericList<FloatPoint> points, float width)
	{
		for (int i = 0; i < points.size(); ++i)
		{
			FloatPoint p = points.get_Item(i);
			p.x = width - p.x;
		}
	}

	/**
	 * Scales the points in place by sx horizontally and sy vertically.
	 */
	public static void scale(IGenericList<FloatPoint> points, float sx, float sy)
	{
		for (int i = 0; i < points.size(); ++i)
		{
			FloatPoint p = points.get_Item(i);
			p.x *= sx;
			p.y *= sy;
		}
	}
}
