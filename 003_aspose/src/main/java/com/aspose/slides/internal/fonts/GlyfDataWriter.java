package com.aspose.slides.internal.fonts;

import java.util.ArrayList;

/**
 * Writes the outline of a glyph as one TrueType simple glyph record of a 'glyf' table. Cubic
 * curves are split into quadratic ones that stay within half a font unit of them, coordinates are
 * rounded to whole font units, and contours are reversed into the clockwise order TrueType
 * outlines use for filled areas.
 */
public final class GlyfDataWriter
{
	private static final double TOLERANCE = 0.5;
	private static final int MAX_SPLITS = 32;

	private GlyfDataWriter()
	{
	}

	/**
	 * Writes the outline of a glyph.
	 *
	 * @param glyph The glyph, with its path in the items of this package (a {@link LineTo} starts a
	 * contour, a {@link CubicTo} draws a straight segment, a {@link CurveItem} a cubic curve, a
	 * {@link MoveTo} closes the contour).
	 * @return The glyph record; empty for a glyph with no contour.
	 */
	public static byte[] write(PathGeometry glyph)
	{
		ArrayList<ArrayList<int[]>> contours = collectContours(glyph);
		if (contours.isEmpty())
		{
			return new byte[0];
		}

		int xMin = Integer.MAX_VALUE;
		int yMin = Integer.MAX_VALUE;
		int xMax = Integer.MIN_VALUE;
		int yMax = Integer.MIN_VALUE;
		int pointCount = 0;
		for (ArrayList<int[]> contour : contours)
		{
			for (int[] p : contour)
			{
				xMin = Math.min(xMin, p[0]);
				yMin = Math.min(yMin, p[1]);
				xMax = Math.max(xMax, p[0]);
				yMax = Math.max(yMax, p[1]);
			}
			pointCount += contour.size();
		}

		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(10 + contours.size() * 2 + pointCount * 5);
		writeShort(out, contours.size());
		writeShort(out, xMin);
		writeShort(out, yMin);
		writeShort(out, xMax);
		writeShort(out, yMax);
		int last = -1;
		for (ArrayList<int[]> contour : contours)
		{
			last += contour.size();
			writeShort(out, last);
		}
		writeShort(out, 0);

		// Flags: bit 0 on curve, bits 1/2 one-byte x/y deltas, bits 4/5 their sign (or, with a
		// two-byte delta, a zero delta that is left out).
		ArrayList<int[]> points = new ArrayList<int[]>(pointCount);
		for (ArrayList<int[]> contour : contours)
		{
			points.addAll(contour);
		}
		int[] dx = new int[pointCount];
		int[] dy = new int[pointCount];
		int prevX = 0;
		int prevY = 0;
		for (int i = 0; i < pointCount; i++)
		{
			int[] p = points.get(i);
			dx[i] = p[0] - prevX;
			dy[i] = p[1] - prevY;
			prevX = p[0];
			prevY = p[1];
			int flag = p[2];
			flag |= deltaFlags(dx[i], 0x02, 0x10);
			flag |= deltaFlags(dy[i], 0x04, 0x20);
			out.write(flag);
		}
		for (int i = 0; i < pointCount; i++)
		{
			writeDelta(out, dx[i]);
		}
		for (int i = 0; i < pointCount; i++)
		{
			writeDelta(out, dy[i]);
		}
		return out.toByteArray();
	}

	private static int deltaFlags(int delta, int shortBit, int sameBit)
	{
		if (delta == 0)
		{
			return sameBit;
		}
		if (delta > -256 && delta < 256)
		{
			return shortBit | (delta > 0 ? sameBit : 0);
		}
		return 0;
	}

	private static void writeDelta(java.io.ByteArrayOutputStream out, int delta)
	{
		if (delta == 0)
		{
			return;
		}
		if (delta > -256 && delta < 256)
		{
			out.write(Math.abs(delta));
		}
		else
		{
			writeShort(out, delta);
		}
	}

	private static void writeShort(java.io.ByteArrayOutputStream out, int value)
	{
		out.write((value >> 8) & 0xFF);
		out.write(value & 0xFF);
	}

	/**
	 * Turns the path into contours of points {x, y, 1 on curve / 0 off curve}, reversed, with
	 * runs of equal points and a closing point equal to the start left out.
	 */
	private static ArrayList<ArrayList<int[]>> collectContours(PathGeometry glyph)
	{
		ArrayList<ArrayList<int[]>> contours = new ArrayList<ArrayList<int[]>>();
		ArrayList<int[]> contour = null;
		double curX = 0;
		double curY = 0;
		for (PathItem item : glyph.getPathData().getItems())
		{
			if (item instanceof LineTo)
			{
				finishContour(contours, contour);
				contour = new ArrayList<int[]>();
				curX = ((LineTo) item).getX();
				curY = ((LineTo) item).getY();
				addPoint(contour, curX, curY, 1);
			}
			else if (item instanceof MoveTo)
			{
				finishContour(contours, contour);
				contour = null;
			}
			else if (item instanceof CubicTo)
			{
				if (contour == null)
				{
					contour = new ArrayList<int[]>();
					addPoint(contour, curX, curY, 1);
				}
				curX = ((CubicTo) item).getX();
				curY = ((CubicTo) item).getY();
				addPoint(contour, curX, curY, 1);
			}
			else if (item instanceof CurveItem)
			{
				if (contour == null)
				{
					contour = new ArrayList<int[]>();
					addPoint(contour, curX, curY, 1);
				}
				CurveItem c = (CurveItem) item;
				addCubic(contour, curX, curY, c.getX1(), c.getY1(), c.getX2(), c.getY2(), c.getX3(), c.getY3());
				curX = c.getX3();
				curY = c.getY3();
			}
		}
		finishContour(contours, contour);
		return contours;
	}

	private static void finishContour(ArrayList<ArrayList<int[]>> contours, ArrayList<int[]> contour)
	{
		if (contour == null)
		{
			return;
		}
		// The closing point repeats the start point.
		while (contour.size() > 1)
		{
			int[] first = contour.get(0);
			int[] last = contour.get(contour.size() - 1);
			if (last[0] == first[0] && last[1] == first[1] && last[2] == 1)
			{
				contour.remove(contour.size() - 1);
			}
			else
			{
				break;
			}
		}
		if (contour.size() < 2)
		{
			return;
		}
		// Keep the start point first and reverse the rest.
		ArrayList<int[]> reversed = new ArrayList<int[]>(contour.size());
		reversed.add(contour.get(0));
		for (int i = contour.size() - 1; i > 0; i--)
		{
			reversed.add(contour.get(i));
		}
		contours.add(reversed);
	}

	private static void addPoint(ArrayList<int[]> contour, double x, double y, int onCurve)
	{
		int ix = (int) Math.round(x);
		int iy = (int) Math.round(y);
		if (!contour.isEmpty())
		{
			int[] last = contour.get(contour.size() - 1);
			if (last[0] == ix && last[1] == iy && last[2] == 1 && onCurve == 1)
			{
				return;
			}
		}
		contour.add(new int[] { ix, iy, onCurve });
	}

	/**
	 * Adds a cubic curve as quadratic ones: the cubic is cut into equal parts and each part gets
	 * the quadratic control point that matches it at both ends best.
	 */
	private static void addCubic(ArrayList<int[]> contour, double x0, double y0, double x1, double y1,
			double x2, double y2, double x3, double y3)
	{
		// The third difference of the cubic bounds how far one quadratic is from it.
		double ex = x3 - 3 * x2 + 3 * x1 - x0;
		double ey = y3 - 3 * y2 + 3 * y1 - y0;
		double error = Math.sqrt(3) / 36 * Math.sqrt(ex * ex + ey * ey);
		int parts = Math.max(1, Math.min(MAX_SPLITS, (int) Math.ceil(Math.cbrt(error / TOLERANCE))));
		double px = x0;
		double py = y0;
		for (int k = 1; k <= parts; k++)
		{
			double t0 = (double) (k - 1) / parts;
			double t1 = (double) k / parts;
			// Control points of the part from t0 to t1.
			double[] c1 = derivativeEnd(x0, y0, x1, y1, x2, y2, x3, y3, t0, t1, true);
			double[] c2 = derivativeEnd(x0, y0, x1, y1, x2, y2, x3, y3, t0, t1, false);
			double ex3 = point(x0, x1, x2, x3, t1);
			double ey3 = point(y0, y1, y2, y3, t1);
			double qx = (3 * (c1[0] + c2[0]) - (px + ex3)) / 4;
			double qy = (3 * (c1[1] + c2[1]) - (py + ey3)) / 4;
			addPoint(contour, qx, qy, 0);
			addPoint(contour, ex3, ey3, 1);
			px = ex3;
			py = ey3;
		}
	}

	private static double point(double p0, double p1, double p2, double p3, double t)
	{
		double u = 1 - t;
		return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
	}

	private static double derivative(double p0, double p1, double p2, double p3, double t)
	{
		double u = 1 - t;
		return 3 * u * u * (p1 - p0) + 6 * u * t * (p2 - p1) + 3 * t * t * (p3 - p2);
	}

	/**
	 * Gets the first (start) or second (end) control point of the part of a cubic from t0 to t1.
	 */
	private static double[] derivativeEnd(double x0, double y0, double x1, double y1, double x2, double y2,
			double x3, double y3, double t0, double t1, boolean start)
	{
		double h = (t1 - t0) / 3;
		if (start)
		{
			return new double[] {
				point(x0, x1, x2, x3, t0) + h * derivative(x0, x1, x2, x3, t0),
				point(y0, y1, y2, y3, t0) + h * derivative(y0, y1, y2, y3, t0) };
		}
		return new double[] {
			point(x0, x1, x2, x3, t1) - h * derivative(x0, x1, x2, x3, t1),
			point(y0, y1, y2, y3, t1) - h * derivative(y0, y1, y2, y3, t1) };
	}
}
