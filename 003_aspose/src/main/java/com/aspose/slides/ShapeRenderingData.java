package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * What the renderers of a shape work out from it beyond its frame: the bounds calculator that
 * widens the frame by what is painted outside it.
 */
class ShapeRenderingData
{
	private final Shape shape;
	private BoundsExtender boundsCalculator;

	ShapeRenderingData(Shape shape)
	{
		this.shape = shape;
	}

	/**
	 * The calculator of the painted bounds of the shape.
	 */
	final BoundsExtender getBoundsCalculator()
	{
		if (boundsCalculator == null)
		{
			boundsCalculator = new BoundsExtender(shape);
		}
		return boundsCalculator;
	}

	/**
	 * The rectangle the shape is painted in (points): its frame widened by what it paints beyond
	 * it.
	 */
	final RectangleF getBounds()
	{
		IShapeFrame frame = shape.getFrame();
		RectangleF bounds = new RectangleF(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
		getBoundsCalculator().extendBounds(bounds);
		return bounds;
	}

	/**
	 * Widens a frame rectangle by what the shape paints beyond it: the strokes of ink are drawn
	 * along their points with the tip of their brush, so half of the largest tip reaches past
	 * the frame on each side. Other shapes paint inside their frame and leave it as it is.
	 */
	static final class BoundsExtender
	{
		private final Shape shape;

		BoundsExtender(Shape shape)
		{
			this.shape = shape;
		}

		/**
		 * Widens bounds in place (points).
		 */
		final void extendBounds(RectangleF bounds)
		{
			if (!(shape instanceof Ink))
			{
				return;
			}
			Ink ink = (Ink) shape;
			List<InkTrace> strokes = new List<InkTrace>();
			for (InkGroup group : ink.getTraceGroups())
			{
				collectStrokes(group, strokes);
			}
			for (InkTrace trace : ink.getTraces())
			{
				strokes.addItem(trace);
			}
			float tipWidth = 0;
			float tipHeight = 0;
			for (InkTrace stroke : strokes)
			{
				if (stroke.getBrush() == null)
				{
					continue;
				}
				ShapeContext tip = stroke.getBrush().getTipSize();
				tipWidth = Math.max(tipWidth, tip.getWidth());
				tipHeight = Math.max(tipHeight, tip.getHeight());
			}
			bounds.inflate(tipWidth / 2, tipHeight / 2);
		}

		private static void collectStrokes(InkGroup group, List<InkTrace> strokes)
		{
			for (InkGroup child : group.getChildren())
			{
				collectStrokes(child, strokes);
			}
			for (InkTrace trace : group.getTraces())
			{
				strokes.addItem(trace);
			}
		}
	}
}
