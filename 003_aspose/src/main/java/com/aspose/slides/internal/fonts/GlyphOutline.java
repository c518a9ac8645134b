package com.aspose.slides.internal.fonts;

/**
 * The outline of one glyph. A TrueType outline keeps the points of the 'glyf' entry (contour end
 * points, flags, coordinates in font units and the glyph's instructions) and builds its path from
 * them: quadratic B-spline contours become a start point, straight segments and cubic curves,
 * closed by a MoveTo. An outline made with the plain constructor (e.g. from a Type 1 charstring)
 * has its path items added directly.
 */
public class GlyphOutline extends PathGeometry implements PathOwner
{
	/**
	 * Number of contours.
	 */
	public int contourCount;

	/**
	 * Index of the last point of each contour.
	 */
	public int[] endPts;

	/**
	 * Number of points.
	 */
	public int pointCount;

	/**
	 * Whether each point is on the curve; the flags, when present, take precedence (bit 0).
	 */
	public boolean[] onCurve;

	/**
	 * Whether each point was moved by the glyph's instructions.
	 */
	public boolean[] touched;

	/**
	 * The 'glyf' flags of each point.
	 */
	public byte[] flags;

	/**
	 * The x coordinates of the points, in font units.
	 */
	public double[] xs;

	/**
	 * The y coordinates of the points, in font units.
	 */
	public double[] ys;

	/**
	 * The TrueType instructions of the glyph.
	 */
	public byte[] instructions = new byte[0];

	/**
	 * Makes an outline whose path items are added directly.
	 */
	public GlyphOutline()
	{
	}

	/**
	 * Makes an outline that builds its path from its points; the points are set afterwards.
	 */
	public static GlyphOutline create()
	{
		GlyphOutline outline = new GlyphOutline();
		outline.endPts = new int[0];
		outline.onCurve = new boolean[0];
		outline.touched = new boolean[0];
		outline.flags = new byte[0];
		outline.xs = new double[0];
		outline.ys = new double[0];
		outline.setOwner(outline);
		return outline;
	}

	/**
	 * Makes an outline with no contours (e.g. the glyph of a space).
	 */
	public static GlyphOutline empty()
	{
		return create();
	}

	private boolean isOnCurve(int index)
	{
		if (flags != null && index < flags.length && flags.length >= pointCount)
		{
			return (flags[index] & 0x01) != 0;
		}
		return onCurve != null && index < onCurve.length && onCurve[index];
	}

	/**
	 * Builds the path from the points: each contour starts at its first on-curve point (or at the
	 * midpoint of its last and first points when all are off the curve); two off-curve points in
	 * a row imply an on-curve point midway between them.
	 */
	public PathData createPathData()
	{
		PathData path = new PathData();
		if (endPts == null || xs == null || ys == null)
		{
			return path;
		}

		int start = 0;
		int contours = Math.min(contourCount, endPts.length);
		for (int c = 0; c < contours; c++)
		{
			int end = Math.min(endPts[c] & 0xFFFF, Math.min(xs.length, ys.length) - 1);
			int n = end - start + 1;
			if (n > 0)
			{
				addContour(path, start, n);
			}
			start = (endPts[c] & 0xFFFF) + 1;
		}
		return path;
	}

	private void addContour(PathData path, int start, int n)
	{
		// Find the first on-curve point of the contour.
		int first = -1;
		for (int i = 0; i < n; i++)
		{
			if (isOnCurve(start + i))
			{
				first = i;
				break;
			}
		}

		double startX;
		double startY;
		int steps;
		if (first >= 0)
		{
			startX = xs[start + first];
			startY = ys[start + first];
			steps = n - 1;
		}
		else
		{
			// No point on the curve: start midway between the last and the first point.
			startX = (xs[start + n - 1] + xs[start]) / 2.0;
			startY = (ys[start + n - 1] + ys[start]) / 2.0;
			first = -1;
			steps = n;
		}

		path.getItems().addItem(new LineTo(startX, startY));

		double curX = startX;
		double curY = startY;
		boolean pending = false;
		double ctrlX = 0;
		double ctrlY = 0;

		for (int k = 1; k <= steps; k++)
		{
			int i = start + ((first + k) % n + n) % n;
			double x = xs[i];
			double y = ys[i];
			if (isOnCurve(i))
			{
				if (pending)
				{
					path.getItems().addItem(quadTo(curX, curY, ctrlX, ctrlY, x, y));
					pending = false;
				}
				else
				{
					path.getItems().addItem(new CubicTo(x, y));
				}
				curX = x;
				curY = y;
			}
			else
			{
				if (pending)
				{
					double midX = (ctrlX + x) / 2.0;
					double midY = (ctrlY + y) / 2.0;
					path.getItems().addItem(quadTo(curX, curY, ctrlX, ctrlY, midX, midY));
					curX = midX;
					curY = midY;
				}
				ctrlX = x;
				ctrlY = y;
				pending = true;
			}
		}

		// Close the contour back to its start point.
		if (pending)
		{
			path.getItems().addItem(quadTo(curX, curY, ctrlX, ctrlY, startX, startY));
		}
		else if (curX != startX || curY != startY)
		{
			path.getItems().addItem(new CubicTo(startX, startY));
		}
		path.getItems().addItem(new MoveTo(startX, startY));
	}

	/**
	 * Turns a quadratic segment into the equal cubic one.
	 */
	private static CurveItem quadTo(double x0, double y0, double qx, double qy, double x, double y)
	{
		CurveItem curve = new CurveItem();
		curve.setX1(x0 + 2.0 / 3.0 * (qx - x0));
		curve.setY1(y0 + 2.0 / 3.0 * (qy - y0));
		curve.setX2(x + 2.0 / 3.0 * (qx - x));
		curve.setY2(y + 2.0 / 3.0 * (qy - y));
		curve.setX3(x);
		curve.setY3(y);
		return curve;
	}
}
