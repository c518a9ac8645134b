package com.aspose.slides.internal.fonts;

/**
 * Builds the outline of one glyph of a Type 1 font while a {@link CharStringInterpreter} runs its
 * charstring. The path items follow the glyph outline convention of this package (as
 * {@link GlyphPlacement} does for CFF glyphs): a {@link LineTo} starts a contour, a
 * {@link CubicTo} draws a straight segment, a {@link CurveItem} a cubic curve, and a
 * {@link MoveTo} closes the contour at its start point. The advance width becomes the X offset of
 * the geometry.
 */
public class OutlineBuilder
{
	private final CharStringInterpreter interpreter;
	private final FontData font;
	private final PathGeometry result;

	private double width;
	private boolean contourOpen;
	private boolean hasStart;
	private double startX;
	private double startY;
	private double currentX;
	private double currentY;

	/**
	 * @param interpreter The interpreter that runs the charstring.
	 * @param font The font the glyph belongs to (for the components of accented characters).
	 * @param result The geometry the outline is built in.
	 */
	public OutlineBuilder(CharStringInterpreter interpreter, FontProgram2 font, PathGeometry result)
	{
		this(interpreter, font.getData(), result);
	}

	/**
	 * @param interpreter The interpreter that runs the charstring.
	 * @param font What the parsers read from the font program (for the components of accented
	 * characters).
	 * @param result The geometry the outline is built in.
	 */
	public OutlineBuilder(CharStringInterpreter interpreter, FontData font, PathGeometry result)
	{
		this.interpreter = interpreter;
		this.font = font;
		this.result = result;
	}

	public final CharStringInterpreter getInterpreter()
	{
		return interpreter;
	}

	/**
	 * Gets the advance width given by the charstring.
	 */
	public final double getWidth()
	{
		return width;
	}

	public final void setWidth(double value)
	{
		width = value;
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
	 * Closes the contour being drawn with a straight segment back to its start point, when one is
	 * open.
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
	 * Ends the glyph: closes the open contour and stores the advance width as the X offset.
	 */
	public final void finish()
	{
		closePath();
		result.setOffsetX(width);
	}

	/**
	 * Gets the charstring of the glyph a standard encoding code names (a component of an accented
	 * character), or null when the font has no such glyph.
	 */
	public final byte[] getStandardCharString(int code)
	{
		if (code < 0 || code > 255 || CffEncodings.standardEncoding.getCount((char) code) == 0)
		{
			return null;
		}
		String name = CffEncodings.standardEncoding.getString((char) code, 0);
		FontData.CharStrings charStrings = font.getCharStrings();
		if (!charStrings.lookup.containsKey(name))
		{
			return null;
		}
		int index = charStrings.lookup.get_Item(name).intValue();
		return index >= 0 && index < charStrings.items.length && charStrings.items[index] != null
			? charStrings.items[index].getData()
			: null;
	}

	private void openContour()
	{
		if (contourOpen)
		{
			return;
		}
		if (!hasStart)
		{
			// a charstring that draws before its first move starts at the current point
			startX = currentX;
			startY = currentY;
			hasStart = true;
		}
		result.getPathData().getItems().addItem(new LineTo(startX, startY));
		contourOpen = true;
	}
}
