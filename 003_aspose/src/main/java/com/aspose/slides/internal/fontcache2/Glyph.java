package com.aspose.slides.internal.fontcache2;

import java.util.ArrayList;

/**
 * The outline of one TrueType glyph as read by GlyphParser: its bounding box and its points in
 * design units, with the contour each point ends. For a composite glyph the points of all
 * components are added in turn, each moved by the offset of its component.
 */
public class Glyph
{
	private final int unitsPerEm;
	private final PointList points = new PointList();
	private final Outline outline = new Outline();
	private int xMin;
	private int yMin;
	private int xMax;
	private int yMax;
	private GlyphPoint firstPoint;

	/**
	 * @param unitsPerEm The design units per em of the font.
	 */
	public Glyph(int unitsPerEm)
	{
		this.unitsPerEm = unitsPerEm;
	}

	public final int getMinX()
	{
		return xMin;
	}

	public final void setXMin(int value)
	{
		xMin = value;
	}

	public final int getMinY()
	{
		return yMin;
	}

	public final void setYMin(int value)
	{
		yMin = value;
	}

	public final int getMaxX()
	{
		return xMax;
	}

	public final void setXMax(int value)
	{
		xMax = value;
	}

	public final int getMaxY()
	{
		return yMax;
	}

	public final void setYMax(int value)
	{
		yMax = value;
	}

	/**
	 * The points of the outline, in the order of the glyph data.
	 */
	public final PointList getPoints()
	{
		return points;
	}

	/**
	 * The heights of the points of the outline, in the order of the points.
	 */
	public final com.aspose.slides.Collections.Generic.List<Coordinate> getCoordinates()
	{
		com.aspose.slides.Collections.Generic.List<Coordinate> result =
				new com.aspose.slides.Collections.Generic.List<Coordinate>(points.size());
		for (int i = 0; i < points.size(); i++)
		{
			result.addItem(new Coordinate(points.get(i).getY()));
		}
		return result;
	}

	/**
	 * A copy of the glyph with its points and bounding box in units of the given em size instead
	 * of the font's design units (text paths draw glyphs in a fixed em of 20480 units).
	 */
	public final Glyph scaledTo(int emSize)
	{
		Glyph result = new Glyph(emSize);
		float factor = (float) emSize / unitsPerEm;
		int lastX = 0;
		int lastY = 0;
		for (int i = 0; i < points.size(); i++)
		{
			GlyphPoint point = points.get(i);
			int x = Math.round(point.getX() * factor);
			int y = Math.round(point.getY() * factor);
			GlyphPoint scaled = new GlyphPoint(x - lastX, y - lastY, x, y, point.isOnCurve(), point.isContourEnd());
			scaled.setContourStart(point.isContourStart());
			result.points.add(scaled);
			lastX = x;
			lastY = y;
		}
		result.xMin = Math.round(xMin * factor);
		result.yMin = Math.round(yMin * factor);
		result.xMax = Math.round(xMax * factor);
		result.yMax = Math.round(yMax * factor);
		return result;
	}

	/**
	 * The builder the parser adds the points through.
	 */
	public final Outline getOutline()
	{
		return outline;
	}

	/**
	 * The first point of the contour being walked.
	 */
	public final GlyphPoint getFirstPoint()
	{
		return firstPoint;
	}

	public final void setFirstPoint(GlyphPoint value)
	{
		firstPoint = value;
	}

	/**
	 * Closes the contour being walked: returns its first point, which the contour runs back to,
	 * and makes the given point (the first of the next contour, or null past the last point) the
	 * first point of the next contour.
	 */
	public final GlyphPoint getContourPoint(GlyphPoint nextContourStart)
	{
		GlyphPoint start = firstPoint;
		if (nextContourStart != null)
		{
			nextContourStart.setContourStart(true);
			firstPoint = nextContourStart;
		}
		return start;
	}

	/**
	 * The points of a glyph outline. An index past the last point gives null, which marks the end
	 * of the outline to the walkers of its contours.
	 */
	public static class PointList
	{
		private final ArrayList<GlyphPoint> items = new ArrayList<GlyphPoint>();

		public final GlyphPoint get(int index)
		{
			return index >= 0 && index < items.size() ? items.get(index) : null;
		}

		public final int size()
		{
			return items.size();
		}

		final void add(GlyphPoint point)
		{
			items.add(point);
		}
	}

	/**
	 * Adds points to the outline of the glyph. As in the glyph data, each point is given as the
	 * step from the point before it; the points of a component start from the component's offset.
	 */
	public class Outline
	{
		private int offsetX;
		private int offsetY;
		private int x;
		private int y;

		/**
		 * Starts a component whose points follow, placed at the given offset.
		 */
		public final void addOffset(int dx, int dy)
		{
			offsetX = dx;
			offsetY = dy;
			x = 0;
			y = 0;
		}

		/**
		 * Adds the point one step (dx, dy) from the point before it.
		 */
		public final void addPoint(int dx, int dy, boolean onCurve, boolean contourEnd)
		{
			x += dx;
			y += dy;
			points.add(new GlyphPoint(dx, dy, x + offsetX, y + offsetY, onCurve, contourEnd));
		}
	}
}
