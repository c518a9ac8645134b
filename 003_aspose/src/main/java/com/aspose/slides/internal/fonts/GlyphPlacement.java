package com.aspose.slides.internal.fonts;

/**
 * Builds the outline of one glyph of a CFF font while its charstring runs: the moves, lines and
 * curves the interpreter draws go into the path of a {@link PathGeometry}, and the advance width
 * it finds becomes the geometry's X offset. The path items follow the glyph outline convention of
 * this package: a {@link LineTo} starts a contour, a {@link CubicTo} draws a straight segment, a
 * {@link CurveItem} a cubic curve, and a {@link MoveTo} closes the contour at its start point.
 */
public class GlyphPlacement
{
	private final HintHandler handler;
	private final GlyphResolver font;
	private final GlyphSet glyphSet;
	private final PathGeometry result;
	private final Advance glyphInfo = new Advance();

	private boolean contourOpen;
	private boolean hasStart;
	private double startX;
	private double startY;
	private double currentX;
	private double currentY;

	/**
	 * @param handler The interpreter that runs the charstring.
	 * @param font The font the glyph belongs to.
	 * @param glyphSet The settings (widths, local subroutines) the glyph is drawn with.
	 * @param result The geometry the outline is built in.
	 */
	public GlyphPlacement(HintHandler handler, GlyphResolver font, GlyphSet glyphSet, PathGeometry result)
	{
		this.handler = handler;
		this.font = font;
		this.glyphSet = glyphSet;
		this.result = result;
	}

	/**
	 * Gets the interpreter that runs the charstring.
	 */
	public final HintHandler getHandler()
	{
		return handler;
	}

	/**
	 * Gets the font the glyph belongs to.
	 */
	public final GlyphResolver getFont()
	{
		return font;
	}

	/**
	 * Gets the settings the glyph is drawn with.
	 */
	public final GlyphSet getGlyphSet()
	{
		return glyphSet;
	}

	/**
	 * Gets the advance width of the glyph; it starts as the default width and is replaced when the
	 * charstring gives one.
	 */
	public final Advance getGlyphInfo()
	{
		return glyphInfo;
	}

	/**
	 * Starts a new contour at a point, closing the one drawn before.
	 */
	public final void moveTo(double x, double y)
	{
		closePath();
		startX = x;
		startY = y;
		currentX = x;
		currentY = y;
		hasStart = true;
	}

	/**
	 * Draws a straight segment from the current point.
	 */
	public final void lineTo(double x, double y)
	{
		openContour();
		result.getPathData().getItems().addItem(new CubicTo(x, y));
		currentX = x;
		currentY = y;
	}

	/**
	 * Draws a cubic curve from the current point.
	 */
	public final void curveTo(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		openContour();
		CurveItem curve = new CurveItem();
		curve.setX1(x1);
		curve.setY1(y1);
		curve.setX2(x2);
		curve.setY2(y2);
		curve.setX3(x3);
		curve.setY3(y3);
		result.getPathData().getItems().addItem(curve);
		currentX = x3;
		currentY = y3;
	}

	/**
	 * Closes the contour being drawn with a straight segment back to its start point; does nothing
	 * when no contour is open.
	 */
	public final void closePath()
	{
		if (!contourOpen)
		{
			return;
		}
		if (currentX != startX || currentY != startY)
		{
			result.getPathData().getItems().addItem(new CubicTo(startX, startY));
		}
		result.getPathData().getItems().addItem(new MoveTo(startX, startY));
		contourOpen = false;
		currentX = startX;
		currentY = startY;
	}

	/**
	 * Adds the outline of another glyph, moved by an offset (the base and the accent of an
	 * accented character).
	 */
	public final void addGlyph(PathGeometry glyph, double dx, double dy)
	{
		closePath();
		if (glyph == null)
		{
			return;
		}
		for (PathItem item : glyph.getPathData().getItems())
		{
			PathItem moved;
			if (item instanceof LineTo)
			{
				moved = new LineTo(((LineTo) item).getX() + dx, ((LineTo) item).getY() + dy);
			}
			else if (item instanceof CubicTo)
			{
				moved = new CubicTo(((CubicTo) item).getX() + dx, ((CubicTo) item).getY() + dy);
			}
			else if (item instanceof MoveTo)
			{
				moved = new MoveTo(((MoveTo) item).getX() + dx, ((MoveTo) item).getY() + dy);
			}
			else if (item instanceof CurveItem)
			{
				CurveItem c = (CurveItem) item;
				CurveItem curve = new CurveItem();
				curve.setX1(c.getX1() + dx);
				curve.setY1(c.getY1() + dy);
				curve.setX2(c.getX2() + dx);
				curve.setY2(c.getY2() + dy);
				curve.setX3(c.getX3() + dx);
				curve.setY3(c.getY3() + dy);
				moved = curve;
			}
			else
			{
				continue;
			}
			result.getPathData().getItems().addItem(moved);
		}
	}

	/**
	 * Ends the glyph: closes the open contour and stores the advance width as the geometry's X
	 * offset.
	 */
	public final void finish()
	{
		closePath();
		result.setOffsetX(glyphInfo.getWidth());
	}

	private void openContour()
	{
		if (contourOpen)
		{
			return;
		}
		if (!hasStart)
		{
			// A charstring that draws before its first move starts at the origin.
			startX = currentX;
			startY = currentY;
			hasStart = true;
		}
		result.getPathData().getItems().addItem(new LineTo(startX, startY));
		contourOpen = true;
	}

	/**
	 * The advance width of a glyph.
	 */
	public static final class Advance
	{
		private double width;

		public double getWidth()
		{
			return width;
		}

		public void setWidth(double value)
		{
			width = value;
		}
	}
}
