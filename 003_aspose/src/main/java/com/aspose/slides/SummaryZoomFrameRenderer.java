/*
 * Draws a summary zoom frame by rendering each section's shape in a coordinate space translated to
 * the frame's position. Hidden frames, and frames with any NaN coordinate or size, are skipped
 * before any transform is applied.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SummaryZoomFrameRenderer extends FrameRendererBase
{
	public SummaryZoomFrameRenderer(SummaryZoomFrame frame)
	{
		super(frame);
	}

	@Override
	void render(GraphicsRenderer graphics, SlideRenderContext renderContext, InterruptionToken interruptionToken)
	{
		// Checked first, so a requested interruption stops rendering before any work is done.
		interruptionToken.throwIfInterruptionRequested();

		if (getShape().getHidden())
		{
			return;
		}

		ShapeFrame frame = getFrame();

		float x = frame.getX();
		float y = frame.getY();
		float w = frame.getWidth();
		float h = frame.getHeight();

		if (FloatChecker.isNaN(x)
				|| FloatChecker.isNaN(y)
				|| FloatChecker.isNaN(w)
				|| FloatChecker.isNaN(h))
		{
			return;
		}

		// Translates by the frame's position on top of the current transform, so
		// sections are drawn relative to the frame's origin.
		ShapeSource transform = new ShapeSource(1f, 0f, 0f, 1f, x, y);

		graphics.multiplyTransform(transform);
		Iterator iterator = ((SummaryZoomFrame)getShape()).getSummaryZoomCollection().iterator();
		try
		{
			while (iterator.hasNext())
			{
				((SummaryZoomSection)(ISummaryZoomSection)iterator.next()).getShapeRenderer().render(graphics, renderContext, interruptionToken);
			}
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, even if rendering a section
			// throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		// Pairs with the multiplyTransform call above, so shapes drawn afterwards are not offset
		// by this frame's position.
		graphics.popTransform();
	}
}
