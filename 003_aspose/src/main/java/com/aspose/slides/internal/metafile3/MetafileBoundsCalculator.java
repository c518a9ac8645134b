/*
 * Computes the bounding rectangle of a metafile's drawing records by acting as a drawing target
 * that tracks extremes instead of rendering. Each drawing callback reduces its shape to a few
 * points: rectangle corners, polyline vertices, arc endpoints plus the ellipse extremes the arc
 * passes, or the four corners of a measured text box. Most of these points go through the world
 * transform in the shared RecordProcessor state and are then widened by half the current pen
 * width. The running minimum and maximum coordinates are the only geometry kept, and getBounds,
 * getHasFlags and getRecordCount read the results once the records have been fed in. Path and
 * arc-direction records and transformed bitmaps throw InvalidOperationException.
 */
package com.aspose.slides.internal.metafile3;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.reader.GraphicsState;
import com.aspose.slides.internal.reader.XmlSource;
import com.aspose.slides.internal.reader.RecordProcessor;
import com.aspose.slides.internal.reader.DrawingState;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.converters.TextTransformFactory;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathExtensions;

public class MetafileBoundsCalculator extends XmlSource
{
	/**
	 * Supplies the current graphics state (pen, world transform, font, text settings) and the
	 * current position. Each callback reads it at call time, so a point's contribution depends on
	 * the state in force when its record arrives.
	 */
	private RecordProcessor context;
	/**
	 * Start at the opposite extremes so the first point added replaces all four. If nothing is
	 * ever added, getBounds builds its rectangle from these untouched values.
	 */
	private float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
	private float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
	/**
	 * Set once any extTextOut call passes a non-null spacing array, and never cleared.
	 */
	private boolean hasFlags = false;
	private int recordCount = 0;

	public MetafileBoundsCalculator(RecordProcessor context)
	{
		this.context = context;
	}

	@Override
	public void textOut(PointF pt, String text)
	{
		// Only the two text callbacks advance recordCount; shape records leave it unchanged.
		recordCount++;
		drawText(pt.clone(), text, null);
	}

	@Override
	public void extTextOut(PointF pt, String text, short[] spacing)
	{
		recordCount++;
		drawText(pt.clone(), text, spacing);
	}

	@Override
	public void setPixel(PointF from, CaseOption color)
	{
		// A single pixel still grows the box by half the pen width on each side.
		addPoint(from.clone(), halfPenWidth());
	}

	@Override
	public void lineTo(PointF to)
	{
		// The segment runs from the current position to the target. This method reads the current
		// position but does not move it.
		float p = halfPenWidth();
		addPoints(new PointF[] { context.getCurrentPosition(), to }, p);
	}

	@Override
	public void drawRectangle(RectangleF rect) { addRectangle(rect.clone()); }

	@Override
	public void drawEllipse(RectangleF rect) { addRectangle(rect.clone()); }

	@Override
	public void fillRectangle(RectangleF rect) { addRectangle(rect.clone()); }

	@Override
	public void drawShape(GraphicsState state, Pen pen, Brush brush)
	{
		// Takes the shape's extent from the bounds the state reports rather than from the pen or
		// brush.
		addRectangle(state.getBounds().clone());
	}

	@Override
	public void drawPolyline(PointF[] polyPoints) { addPoints(polyPoints, halfPenWidth()); }

	@Override
	public void drawPolygon(PointF[] polyPoints) { addPoints(polyPoints, halfPenWidth()); }

	@Override
	public void drawPolyPolygon(PointF[][] polyPoints) { addPointGroups(polyPoints, halfPenWidth()); }

	@Override
	public void drawBezier(PointF[] points) { addPoints(points, halfPenWidth()); }

	@Override
	public void drawPolyPolyline(PointF[][] polyPoints) { addPointGroups(polyPoints, halfPenWidth()); }

	@Override
	public void drawArc(RectangleF rect, PointF arcStart, PointF arcEnd)
	{
		addArcQuadrants(rect.clone(), arcStart.clone(), arcEnd.clone());
	}

	@Override
	public void drawFrame(RectangleF rect) { addRectangle(rect.clone()); }

	@Override
	public void drawChord(RectangleF rect, PointF arcStart, PointF arcEnd)
	{
		addArcQuadrants(rect.clone(), arcStart.clone(), arcEnd.clone());
	}

	@Override
	public void drawPie(RectangleF rect, PointF arcStart, PointF arcEnd)
	{
		addArcQuadrants(rect.clone(), arcStart.clone(), arcEnd.clone());
	}

	@Override
	public void drawRoundRectangle(RectangleF rect, ShapeContext size)
	{
		addRectangle(rect.clone());
	}

	@Override
	public void drawBitmap(RectangleF rect, RectangleF bounds, byte[] bits)
	{
		// The second rectangle, bounds, is the one measured; rect plays no part.
		addRectangle(bounds.clone());
	}

	@Override
	public void drawTransformedBitmap(RectangleF rect, RectangleF bounds, ShapeSource sp, CaseOption color, int mode, byte[] bits)
	{
		// Rotated or sheared bitmaps are not handled, so this record fails like the path records
		// below.
		unsupported();
	}

	private static void unsupported()
	{
		throw new InvalidOperationException("Metafile size scanning is expected to be used for WMF only.");
	}

	@Override
	public void beginPath() { unsupported(); }
	@Override
	public void endPath() { unsupported(); }
	@Override
	public void closeFigure() { unsupported(); }
	@Override
	public void fillPath() { unsupported(); }
	@Override
	public void strokePath() { unsupported(); }
	@Override
	public void strokeAndFillPath() { unsupported(); }
	@Override
	public void flattenPath() { unsupported(); }
	@Override
	public void selectClipPath(int index) { unsupported(); }
	@Override
	public void setArcDirection(int indicator) { unsupported(); }
	@Override
	public void setAntialiasing(boolean b) { /* do nothing */ }

	/**
	 * Measures the string in the current font and widens it by the character spacing. It then
	 * turns the box into four corners and maps them with a text transform built from the font,
	 * alignment and world transform. The corners are added without pen padding.
	 */
	private void drawText(PointF pt, String text, short[] glyphIndeces)
	{
		if (glyphIndeces != null)
		{
			hasFlags = true;
		}

		DrawingState font = context.getState();
		ShapeContext originalSize = font.measureString(text).copy();
		// alignment flag 1: the text starts at the current position and moves it forward
		boolean updatesPosition = (font.getTextAlignment() & 1) != 0;

		if (updatesPosition)
		{
			// With alignment bit 1 set, the supplied point is replaced by the current position.
			// The position then advances by the measured width without the extra character
			// spacing.
			context.getCurrentPosition().copyTo(pt);
			context.setCurrentPosition(new PointF(pt.getX() + originalSize.getWidth(), pt.getY()));
		}

		// Spacing is added once per character. For example, a measured width of 40 with spacing 2
		// on a 5-character string gives a width of 50.
		ShapeContext textSize = new ShapeContext(originalSize.getWidth() + font.getCharacterSpacing() * text.length(), originalSize.getHeight());
		PointF[] origin = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 1));
		pt.copyTo(origin[0]);
		ShapeSource src = TextTransformFactory.createTextTransform(origin[0].clone(), font.getTransform(), textSize.copy(), font.getFont(), font.getTextAlignment(), font.getTextMetrics().clone());
		origin[0].copyTo(pt);
		PointF[] textExtent = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 4));
		textExtent[0] = new PointF(pt.getX(), pt.getY());
		textExtent[1] = new PointF(pt.getX() + textSize.getWidth(), pt.getY());
		// The box extends away from zero on the y axis. At pt (10, 20) with size 50 by 12 the
		// corners are (10,20), (60,20), (10,32) and (60,32); at y = -20 the lower pair sits at
		// -32, and at y = 0 the height collapses.
		textExtent[2] = new PointF(pt.getX(), pt.getY() + MathExtensions.sign(pt.getY()) * textSize.getHeight());
		textExtent[3] = new PointF(pt.getX() + textSize.getWidth(), pt.getY() + MathExtensions.sign(pt.getY()) * textSize.getHeight());
		src.transformPoints(textExtent);
		// The text transform has already placed the corners, so they are neither transformed again
		// nor padded.
		includePoints(textExtent, 0.0f);
	}

	private void addRectangle(RectangleF r)
	{
		float p = halfPenWidth();
		// Uses the two opposite corners. A rectangle at (0,0) of size 10 by 5, with pen width 2,
		// spans -1 to 11 and -1 to 6 before the world transform.
		addPoints(new PointF[] { new PointF(r.getX(), r.getY()), new PointF(r.getX() + r.getWidth(), r.getY() + r.getHeight()) }, p);
	}

	/**
	 * Adds the arc's endpoints, then finds each endpoint's quadrant around the rectangle's center.
	 * It adds every axis extreme the sweep crosses going right, top, left, bottom. For example, a
	 * start in quadrant 1 and an end in quadrant 3 crosses the top and reaches the left, so those
	 * two extremes are added.
	 */
	private void addArcQuadrants(RectangleF r, PointF from, PointF to)
	{
		float p = halfPenWidth();
		addPoints(new PointF[] { from, to }, p);

		// HAV is the top-left corner and OMEGA the bottom-right. The extremes are right (OMEGA.x,
		// center.y), top (center.x, HAV.y), left (HAV.x, center.y) and bottom (center.x, OMEGA.y).
		PointF HAV = new PointF(r.getX(), r.getY());
		PointF OMEGA = new PointF(r.getX() + r.getWidth(), r.getY() + r.getHeight());
		PointF center = new PointF((HAV.getX() + OMEGA.getX()) / 2.0f, (HAV.getY() + OMEGA.getY()) / 2.0f);
		PointF rel1 = new PointF(from.getX() - center.getX(), from.getY() - center.getY());
		PointF rel2 = new PointF(to.getX() - center.getX(), to.getY() - center.getY());
		int quart1 = quadrantOf(rel1.clone());
		int quart2 = quadrantOf(rel2.clone());

		switch (quart1)
		{
			case 1:
				switch (quart2)
				{
					case 1:
						// Inside quadrant 1 the sweep lowers both x and y. An end further along on
						// both axes keeps the arc inside the quadrant, so nothing is added;
						// otherwise the arc wraps nearly all the way round and all four extremes
						// are included.
						if (rel2.getX() < rel1.getX() && rel2.getY() < rel1.getY())
						{
							break;
						}
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						break;
					case 2:
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						break;
					case 3:
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						break;
					case 4:
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						break;
					default:
						throw new InvalidOperationException("Unknown quarter.");
				}
				break;
			case 2:
				switch (quart2)
				{
					case 1:
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						break;
					case 2:
						// In quadrant 2 the sweep moves toward smaller x and larger y; the same
						// in-quadrant test as above, with its own directions.
						if (rel2.getX() < rel1.getX() && rel2.getY() > rel1.getY())
						{
							break;
						}
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						break;
					case 3:
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						break;
					case 4:
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						break;
					default:
						throw new InvalidOperationException("Unknown quarter.");
				}
				break;
			case 3:
				switch (quart2)
				{
					case 1:
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						break;
					case 2:
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						break;
					case 3:
						// In quadrant 3 the sweep moves toward larger x and larger y.
						if (rel2.getX() > rel1.getX() && rel2.getY() > rel1.getY())
						{
							break;
						}
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						break;
					case 4:
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						break;
					default:
						throw new InvalidOperationException("Unknown quarter.");
				}
				break;
			case 4:
				switch (quart2)
				{
					case 1:
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						break;
					case 2:
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						break;
					case 3:
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						break;
					case 4:
						// In quadrant 4 the sweep moves toward larger x and smaller y.
						if (rel2.getX() > rel1.getX() && rel2.getY() < rel1.getY())
						{
							break;
						}
						addPoint(new PointF(center.getX(), OMEGA.getY()), p);
						addPoint(new PointF(HAV.getX(), center.getY()), p);
						addPoint(new PointF(center.getX(), HAV.getY()), p);
						addPoint(new PointF(OMEGA.getX(), center.getY()), p);
						break;
					default:
						throw new InvalidOperationException("Unknown quarter.");
				}
				break;
			default:
				throw new InvalidOperationException("Unknown quarter.");
		}
	}

	/**
	 * Quadrants are numbered 1 to 4 by the sign of the offset from the center. The mixed strict
	 * and non-strict tests give each axis point exactly one quadrant: (r,0) is 1, (0,-r) is 2,
	 * (-r,0) is 3 and (0,r) is 4, with y growing downward. The zero vector falls through to 4.
	 */
	private static int quadrantOf(PointF vCenter2Pt)
	{
		if ((vCenter2Pt.getX() > 0) && (vCenter2Pt.getY() <= 0))
		{
			return 1;
		}

		if ((vCenter2Pt.getX() <= 0) && (vCenter2Pt.getY() < 0))
		{
			return 2;
		}

		if ((vCenter2Pt.getX() < 0) && (vCenter2Pt.getY() >= 0))
		{
			return 3;
		}

		return 4;
	}

	/**
	 * Half the pen width is added on each side of a point, so a pen of width 3 pads by 1.5. With
	 * no pen, points add no padding.
	 */
	private float halfPenWidth()
	{
		float halfPenWidth = 0f;
		Pen pen = context.getState().getPen();
		if (pen != null)
		{
			halfPenWidth = pen.getWidth() / 2;
		}
		return halfPenWidth;
	}

	public final void addPoint(PointF pt, float halfPenWidth)
	{
		// The point is wrapped in a one-element array for transformPoints. The transformed value
		// is then copied back, so the caller's point is overwritten.
		PointF[] temp = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 1));
		pt.copyTo(temp[0]);
		context.getState().getTransform().transformPoints(temp);
		temp[0].copyTo(pt);
		expandBounds(pt.clone(), halfPenWidth);
	}

	public final void addPoints(PointF[] pointSetInfo, float halfPenWidth)
	{
		// Transforms the caller's array in place before padding each point.
		context.getState().getTransform().transformPoints(pointSetInfo);
		for (int i = 0; i < pointSetInfo.length; i++)
		{
			expandBounds(pointSetInfo[i].clone(), halfPenWidth);
		}
	}

	public final void addPointGroups(PointF[][] polyPoints, float halfPenWidth)
	{
		for (int i = 0; i < polyPoints.length; i++)
		{
			addPoints(polyPoints[i], halfPenWidth);
		}
	}

	/**
	 * Unlike addPoints, applies no world transform; the points must already be in their final
	 * coordinates.
	 */
	public final void includePoints(PointF[] pointSetInfo, float halfPenWidth)
	{
		for (int i = 0; i < pointSetInfo.length; i++)
		{
			expandBounds(pointSetInfo[i].clone(), halfPenWidth);
		}
	}

	private void expandBounds(PointF pt, float p)
	{
		// With pt (5, 8) and p = 1, the box grows to include at least 4 to 6 horizontally and 7 to
		// 9 vertically.
		minX = MathExtensions.min(minX, pt.getX() - p);
		minY = MathExtensions.min(minY, pt.getY() - p);
		maxX = MathExtensions.max(maxX, pt.getX() + p);
		maxY = MathExtensions.max(maxY, pt.getY() + p);
	}

	public final RectangleF getBounds()
	{
		// Reflects every point added so far, so call it after all records have been processed.
		return RectangleF.fromLTRB(minX, minY, maxX, maxY);
	}

	public final boolean getHasFlags()
	{
		return hasFlags;
	}

	/**
	 * Counts only textOut and extTextOut calls.
	 */
	public final int getRecordCount()
	{
		return recordCount;
	}
}
