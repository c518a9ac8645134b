/*
 * Draws an Ink shape onto a slide graphics renderer. render skips hidden shapes and frames that
 * are NaN or zero in both width and height. It gathers every trace, first from nested trace groups
 * through collectStrokes and then from the shape itself, and measures their combined bounds. It
 * builds one transform that flips, rotates about the frame centre, moves to the frame origin and
 * scales the bounds onto the frame, then applies it around renderStrokes and pops it afterwards.
 * renderStrokes draws each trace in the stroke's colour, either as a line of the tip width or, for
 * rectangular tips, as filled squares joined by sweep polygons.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class InkRenderer extends FrameRendererBase
{
	public InkRenderer(Ink ink)
	{
		super(ink);
	}

	public final Ink getInk()
	{
		return (Ink)super.getShape();
	}

	@Override
	void render(GraphicsRenderer g, SlideRenderContext ctx, InterruptionToken token)
	{
		if (getShape().getHidden())
		{
			return;
		}

		// Checked once before any work, so a cancel request stops rendering before the transform
		// is applied.
		token.throwIfInterruptionRequested();

		float x, y, cx, cy;
		ShapeFrame frameI = getFrame();
		Float tempFloat;
		// Each frame value is unboxed from Float into a primitive for the NaN checks below.
		tempFloat = frameI.getX();
		x = tempFloat;
		tempFloat = frameI.getY();
		y = tempFloat;
		tempFloat = frameI.getWidth();
		cx = tempFloat;
		tempFloat = frameI.getHeight();
		cy = tempFloat;

		if (FloatChecker.isNaN(x) || FloatChecker.isNaN(y) || FloatChecker.isNaN(cx) || FloatChecker.isNaN(cy))
		{
			return;
		}
		// Only a frame with both sides zero is skipped; a zero width with a non-zero height still
		// renders.
		if (frameI.getWidth() == 0 && frameI.getHeight() == 0)
		{
			return;
		}

		// Holds strokes in draw order: group traces first, gathered depth-first, then the shape's
		// top-level traces.
		List<InkTrace> strokes = new List<InkTrace>();

		if (getInk().getTraceGroups().size() > 0)
		{
			Iterator<InkGroup> groups = getInk().getTraceGroups().iterator();
			try
			{
				while (groups.hasNext())
				{
					collectStrokes(groups.next(), strokes);
				}
			}
			finally
			{
				// Iterators are disposed only when they implement IDisposable; every loop in this
				// class uses the same guard.
				if (ValueConverter.isInstanceOf(groups, IDisposable.class))
				{
					((IDisposable)groups).dispose();
				}
			}
		}

		Iterator<InkTrace> traces = getInk().getTraces().iterator();
		try
		{
			while (traces.hasNext())
			{
				strokes.addItem(traces.next());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(traces, IDisposable.class))
			{
				((IDisposable)traces).dispose();
			}
		}

		// This path serves only to measure the union of all stroke points in ink coordinates; it
		// is not drawn.
		PathData pathData = new PathData();
		Iterator<InkTrace> strokeIterator = strokes.iterator();
		try
		{
			while (strokeIterator.hasNext())
			{
				InkTrace recording = strokeIterator.next();
				pathData.addLines(recording.getPoints(IntSize.toShapeContext(new IntSize(0, 0)).copy()).toArray(new PointF[0]));
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(strokeIterator, IDisposable.class))
			{
				((IDisposable)strokeIterator).dispose();
			}
		}

		// The bounds origin is later subtracted from every point, so the drawn strokes start at
		// 0,0 and line up with the translate to the frame origin.
		RectangleF bounds = pathData.getBounds().copy();

		// A horizontal flip maps x to 2·centerX − x, e.g. with centerX 50 a point at 30 lands at
		// 70; a vertical flip does the same about centerY.
		ShapeSource matrix = new ShapeSource(frameI.getFlipH() == NullableBool.True ? -1 : 1, 0,
				0, frameI.getFlipV() == NullableBool.True ? -1 : 1, frameI.getFlipH() == NullableBool.True ? 2 * frameI.getCenterX() : 0,
						frameI.getFlipV() == NullableBool.True ? 2 * frameI.getCenterY() : 0);
		if (!FloatChecker.isNaN(frameI.getRotation()))
		{
			// With exactly one flip the mirror reverses the turning direction, so the angle is
			// negated; with both flips or none it is used as is, and a NaN rotation adds no
			// rotation.
			matrix.rotateAt((frameI.getFlipH() == NullableBool.True ^ frameI.getFlipV() == NullableBool.True) ? -frameI.getRotation() : frameI.getRotation(), new PointF(frameI.getCenterX(), frameI.getCenterY()), 0);
		}

		matrix.translate(x, y);
		// Scaling is skipped if either side of the bounds is zero. The y factor stays 1 when the
		// bounds are shorter than the first stroke's tip width, e.g. bounds 200 by 2, tip 5 and
		// frame 100 by 80 give factors 0.5 and 1.
		if (bounds.getWidth() != 0 && bounds.getHeight() != 0)
		{
			matrix.scale(cx / bounds.getWidth(), (bounds.getHeight() < strokes.get_Item(0).getBrush().getTipSize().getWidth()) ? 1 : cy / bounds.getHeight());
		}

		// The transform applied here must be popped after renderStrokes, or later drawing would
		// inherit it.
		g.multiplyTransform(matrix);

		{
			renderStrokes(g, strokes, ctx, bounds.copy());
			g.popTransform();
		}
	}

	/**
	 * One line geometry and one fill are shared by all strokes; width and colour are reset per
	 * stroke, so each stroke replaces the previous one's settings.
	 */
	private void renderStrokes(GraphicsRenderer g, List<InkTrace> strokes, SlideRenderContext ctx, RectangleF bounds)
	{
		PathData pathData = new PathData();
		pathData.addRectangle(new RectangleF(0, 0, 100, 50));
		FillContext ctx1 = new FillContext(getFrame().cloneT(), g.getTransformCopy(), pathData, getSlide(), ctx);
		LineGeometry lg = new LineGeometry(ctx1, getShape().lineFormat);
		// Cap and dash style are forced to 0 for every stroke, whatever the shape's line format
		// says.
		lg.setCapStyle((byte) 0);
		lg.setDashStyle((byte) 0);
		FillFormatCore textFill = FillFormatCore.createFromFormat(ctx1, getShape().fillFormat);

		Iterator<InkTrace> strokeIterator = strokes.iterator();
		try
		{
			while (strokeIterator.hasNext())
			{
				InkTrace stroke = strokeIterator.next();

				List<PointF> points = new List<PointF>();
				List<Float> pressures = new List<Float>();
				// The brush tip size gives the line width and, for rectangular tips, the width and
				// height of each stamped square.
				ShapeContext shapeContext = stroke.getBrush().getTipSize().copy();
				lg.setWidth(shapeContext.getWidth());
				// Raster op 2 draws the stroke colour at alpha 128 out of 255; any other value
				// uses the colour's own ARGB.
				if (stroke.getBrush().getRasterOp() == 2)
				{
					lg.setFillFormat(CaseOption.fromArgb(128, stroke.getColor()));
				}
				else
				{
					lg.setFillFormat(CaseOption.fromArgb(stroke.getColor().toArgb()));
				}
				// The rectangle polygons are filled through textFill, so both of its colours
				// follow the current stroke colour.
				textFill.setFillColor(lg.getFillFormat());
				textFill.setBackColor(lg.getFillFormat());
				// Each value in a point row takes its meaning from the trace format element at the
				// same index: X, Y or F, with other names ignored. X and Y are shifted by the
				// bounds origin, and a row must not hold more values than the format has elements.
				for (int i = 0; i < stroke.getPointValues().size(); i++)
				{
					PointF point = new PointF();
					float pressure = 0;
					for (int j = 0; j < stroke.getPointValues().get_Item(i).size(); j++)
					{
						if ("X".equals((stroke.getTraceFormat().getElements().get_Item(j).getName())))
						{
							point.setX((float)stroke.getPointValues().get_Item(i).get_Item(j) - bounds.getX());
						}
						if ("Y".equals((stroke.getTraceFormat().getElements().get_Item(j).getName())))
						{
							point.setY((float)stroke.getPointValues().get_Item(i).get_Item(j) - bounds.getY());
						}
						if ("F".equals((stroke.getTraceFormat().getElements().get_Item(j).getName())))
						{
							pressure = (float)stroke.getPointValues().get_Item(i).get_Item(j);
						}
					}
					points.addItem(point.copy());
					pressures.addItem(pressure);
				}

				// Rectangular tip: stamp the tip square at the first point and join each next square to the previous one
				if (stroke.getBrush().getTip() == 1)
				{
					// The rectangle branch draws only filled polygons through textFill, so the
					// line width here does not shape them.
					lg.setWidth(1);
					List<RectangleF> rects = new List<RectangleF>();
					// A stroke with no points draws nothing in this branch.
					if (points.size() > 0)
					{
						int i = 0;
						PathData ellipsePath = new PathData();
						List<PointF> ellipse = new List<PointF>();
						PointF start = points.get_Item(i).copy();
						// These are the corners of the tip square around the first point: point1
						// and point2 share y + h/2, point3 and point4 share y − h/2, and point1
						// and point4 are on the left.
						PointF point1 = new PointF(start.getX() - (shapeContext.getWidth() / 2), start.getY() + (shapeContext.getHeight() / 2));
						ellipse.addItem(point1.copy());
						PointF point2 = new PointF(start.getX() + (shapeContext.getWidth() / 2), start.getY() + (shapeContext.getHeight() / 2));
						ellipse.addItem(point2.copy());
						PointF point3 = new PointF(start.getX() + (shapeContext.getWidth() / 2), start.getY() - (shapeContext.getHeight() / 2));
						ellipse.addItem(point3.copy());
						PointF point4 = new PointF(start.getX() - (shapeContext.getWidth() / 2), start.getY() - (shapeContext.getHeight() / 2));
						ellipse.addItem(point4.copy());
						ellipse.addItem(point1.copy());
						ellipsePath.addPolygon(ellipse.toArray(new PointF[0]));
						// Only the first point is stamped on its own; each later square is covered
						// by the join polygon that ends at it.
						g.drawPath(ellipsePath, null, textFill);

						// For each consecutive pair, the eight branches choose a polygon by the
						// direction of movement. They are mutually exclusive, and when start
						// equals end none matches, so points2 stays empty and nothing is drawn.
						for (; i < points.size() - 1; i++)
						{
							List<PointF> points2 = new List<PointF>();
							PointF end = points.get_Item(i + 1).copy();
							PointF point11 = new PointF(end.getX() - (shapeContext.getWidth() / 2), end.getY() + (shapeContext.getHeight() / 2));
							PointF point21 = new PointF(end.getX() + (shapeContext.getWidth() / 2), end.getY() + (shapeContext.getHeight() / 2));
							PointF point31 = new PointF(end.getX() + (shapeContext.getWidth() / 2), end.getY() - (shapeContext.getHeight() / 2));
							PointF point41 = new PointF(end.getX() - (shapeContext.getWidth() / 2), end.getY() - (shapeContext.getHeight() / 2));

							if (start.getX() < end.getX() && start.getY() > end.getY())
							{
								points2.addItem(point4.copy());
								points2.addItem(point41.copy());
								points2.addItem(point31.copy());
								points2.addItem(point21.copy());
								points2.addItem(point2.copy());
								points2.addItem(point3.copy());
								points2.addItem(point4.copy());
							}
							if (start.getX() == end.getX() && start.getY() > end.getY())
							{
								points2.addItem(point4.copy());
								points2.addItem(point41.copy());
								points2.addItem(point31.copy());
								points2.addItem(point3.copy());
								points2.addItem(point4.copy());
							}
							if (start.getX() > end.getX() && start.getY() > end.getY())
							{
								points2.addItem(point1.copy());
								points2.addItem(point11.copy());
								points2.addItem(point41.copy());
								points2.addItem(point31.copy());
								points2.addItem(point3.copy());
								points2.addItem(point4.copy());
								points2.addItem(point1.copy());
							}
							// For example, start 0,0, end 10,0 and a 4 by 4 tip give the corners
							// 2,-2, 12,-2, 12,2 and 2,2, a band reaching from the start square's
							// right edge to the end square's right edge.
							if (start.getX() < end.getX() && start.getY() == end.getY())
							{
								points2.addItem(point3.copy());
								points2.addItem(point31.copy());
								points2.addItem(point21.copy());
								points2.addItem(point2.copy());
								points2.addItem(point3.copy());
							}
							if (start.getX() > end.getX() && start.getY() == end.getY())
							{
								points2.addItem(point4.copy());
								points2.addItem(point41.copy());
								points2.addItem(point11.copy());
								points2.addItem(point1.copy());
								points2.addItem(point4.copy());
							}
							if (start.getX() < end.getX() && start.getY() < end.getY())
							{
								points2.addItem(point1.copy());
								points2.addItem(point11.copy());
								points2.addItem(point21.copy());
								points2.addItem(point31.copy());
								points2.addItem(point3.copy());
								points2.addItem(point2.copy());
								points2.addItem(point1.copy());
							}
							if (start.getX() == end.getX() && start.getY() < end.getY())
							{
								points2.addItem(point1.copy());
								points2.addItem(point2.copy());
								points2.addItem(point21.copy());
								points2.addItem(point11.copy());
								points2.addItem(point1.copy());
							}
							if (start.getX() > end.getX() && start.getY() < end.getY())
							{
								points2.addItem(point4.copy());
								points2.addItem(point41.copy());
								points2.addItem(point11.copy());
								points2.addItem(point21.copy());
								points2.addItem(point2.copy());
								points2.addItem(point1.copy());
								points2.addItem(point4.copy());
							}

							if (points2.size() > 0)
							{
								ellipsePath.reset();
								ellipsePath.addPolygon(points2.toArray(new PointF[0]));
								g.drawPath(ellipsePath, null, textFill);
							}

							// The end point becomes the next start and its corners are rebuilt, so
							// the next join begins from this square.
							end.copyTo(start);
							point1 = new PointF(start.getX() - (shapeContext.getWidth() / 2), start.getY() + (shapeContext.getHeight() / 2));
							point2 = new PointF(start.getX() + (shapeContext.getWidth() / 2), start.getY() + (shapeContext.getHeight() / 2));
							point3 = new PointF(start.getX() + (shapeContext.getWidth() / 2), start.getY() - (shapeContext.getHeight() / 2));
							point4 = new PointF(start.getX() - (shapeContext.getWidth() / 2), start.getY() - (shapeContext.getHeight() / 2));
						}
					}
				}
				else
				{
					// Other tips draw all points as one connected line using the tip width and the
					// colour set above.
					g.drawTextRuns(lg, points.toArray(new PointF[0]));
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(strokeIterator, IDisposable.class))
			{
				((IDisposable)strokeIterator).dispose();
			}
		}
	}

	/**
	 * Recurses into child groups before adding the group's own traces, so a subtree's traces
	 * always come before those of its parent group.
	 */
	private void collectStrokes(InkGroup recording, List<InkTrace> strokes)
	{
		Iterator<InkGroup> groups = recording.getChildren().iterator();
		try
		{
			while (groups.hasNext())
			{
				collectStrokes(groups.next(), strokes);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(groups, IDisposable.class))
			{
				((IDisposable)groups).dispose();
			}
		}

		Iterator<InkTrace> traces = recording.getTraces().iterator();
		try
		{
			while (traces.hasNext())
			{
				strokes.addItem(traces.next());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(traces, IDisposable.class))
			{
				((IDisposable)traces).dispose();
			}
		}
	}
}
