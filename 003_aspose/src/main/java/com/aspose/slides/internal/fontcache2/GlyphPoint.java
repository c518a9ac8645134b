package com.aspose.slides.internal.fontcache2;

/**
 * One point of a TrueType glyph outline, in design units: its position, the step from the point
 * before it, whether it lies on the curve (otherwise it is a quadratic control point), and
 * whether it starts or ends a contour.
 */
public class GlyphPoint
{
	private final int dx;
	private final int dy;
	private final int x;
	private final int y;
	private final boolean onCurve;
	private boolean contourStart;
	private boolean contourEnd;

	/**
	 * @param dx The horizontal step from the point before.
	 * @param dy The vertical step from the point before.
	 * @param x The horizontal position.
	 * @param y The vertical position.
	 * @param onCurve Whether the point lies on the curve.
	 * @param contourEnd Whether the point is the last one of its contour.
	 */
	public GlyphPoint(int dx, int dy, int x, int y, boolean onCurve, boolean contourEnd)
	{
		this.dx = dx;
		this.dy = dy;
		this.x = x;
		this.y = y;
		this.onCurve = onCurve;
		this.contourEnd = contourEnd;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final boolean isOnCurve()
	{
		return onCurve;
	}

	public final boolean isContourStart()
	{
		return contourStart;
	}

	public final void setContourStart(boolean value)
	{
		contourStart = value;
	}

	public final boolean isContourEnd()
	{
		return contourEnd;
	}

	public final void setContourEnd(boolean value)
	{
		contourEnd = value;
	}
}
