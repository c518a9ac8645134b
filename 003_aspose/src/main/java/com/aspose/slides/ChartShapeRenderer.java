/*
 * Draws a chart shape onto a graphics renderer. render returns early for hidden charts and for
 * frames with NaN or zero-by-zero size, then pushes a flip-and-rotate transform about the frame
 * centre. It then picks a 2D layout, the stored fallback shape, or a 3D renderer by chart type,
 * and throws for any other type. Finally it draws the chart's user shapes inside a layout batch
 * before popping the transform.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

final class ChartShapeRenderer extends FrameRendererBase
{
	public ChartShapeRenderer(Chart chart)
	{
		super(chart);
	}
	public final Chart getChart()
	{
		return (Chart)super.getShape();
	}

	public final void syncTransform()
	{
		this.applyGroupTransform();
	}

	@Override
	void render(
		GraphicsRenderer renderer,
		SlideRenderContext transform,
		InterruptionToken interruption)
	{
		// This return and the frame checks below all happen before the transform push, so no
		// popTransform is owed on those paths.
		if (super.getShape().getHidden()) return;
		interruption.throwIfInterruptionRequested();
		ChartContext context = new ChartContext(this.getChart(), renderer, transform);

		ShapeFrame frame = getFrame();
		float frameOffsetX = frame.getX();
		float frameOffsetY = frame.getY();
		float frameExtX = frame.getWidth();
		float frameExtY = frame.getHeight();

		if (com.aspose.slides.ms.System.FloatChecker.isNaN(frameOffsetX) || com.aspose.slides.ms.System.FloatChecker.isNaN(frameOffsetY) ||
			com.aspose.slides.ms.System.FloatChecker.isNaN(frameExtX) || com.aspose.slides.ms.System.FloatChecker.isNaN(frameExtY))
			return;

		// Only a frame that is zero in both directions is skipped; a frame that is zero in just
		// one direction still renders.
		if (frame.getWidth() == 0 && frame.getHeight() == 0)
			return;

		// mirror around the frame centre for flipped frames, then rotate about the centre
		com.aspose.slides.internal.geometry3.ShapeSource shapeTransform = new com.aspose.slides.internal.geometry3.ShapeSource(
			frame.getFlipH() == NullableBool.True ? -1f : 1f,
			0f,
			0f,
			frame.getFlipV() == NullableBool.True ? -1f : 1f,
			frame.getFlipH() == NullableBool.True ? frame.getCenterX() * 2 : 0f,
			frame.getFlipV() == NullableBool.True ? frame.getCenterY() * 2 : 0f);

		// Mirroring once reverses the sense of rotation, so the angle is negated when exactly one
		// flip is set: flipH with rotation 30 rotates by -30, while both flips keep 30. The flip
		// itself maps x to 2*centerX - x, so with centerX 100 a point at 50 lands at 150.
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(frame.getRotation()))
			shapeTransform.rotateAt(
				((frame.getFlipH() == NullableBool.True) ^ (frame.getFlipV() == NullableBool.True))
					? -frame.getRotation()
					: frame.getRotation(),
				new com.aspose.slides.internal.imaging3.PointF(frame.getCenterX(), frame.getCenterY()),
				0);
		renderer.multiplyTransform(shapeTransform);

		if (this.getChart().is2D())
		{
			// A 2D chart with no series skips the layout step but still gets its user shapes drawn
			// below.
			if (context.getAllSeries().size() != 0)
			{
				ChartLayout2 layout = new ChartLayout2(context);
				layout.update();
			}
		}
		else if (this.getChart().getType() == 81)
		{
			// The fallback shape read with the chart is kept out of the shape tree, so it is lent
			// the chart's parent for the draw (as TableRenderer does with a table's).
			if (this.getShape().getAlternateShape() != null)
			{
				this.getShape().getAlternateShape().setParentInternal(this.getShape().getParent_Immediate());
				this.getShape().getAlternateShape().getShapeRenderer().render(renderer, transform, interruption);
				// Clearing the parent afterwards returns the fallback shape to its detached state.
				this.getShape().getAlternateShape().setParentInternal(null);
			}
		}
		else if (ChartTypeCharacterizer.is3DChart(this.getChart().getType()))
		{
			if (Chart3DHelper.useFull3DRenderer(this.getChart()))
			{
				Chart3DRenderer.render(context);
			}
			else
			{
				AxisGeometry.renderChartElements(context);
			}
		}
		else
		{
			throw new NotImplementedException("Chart type is not supported for rendering");
		}

		renderSubShapes(renderer, transform, interruption);
		renderer.popTransform();
	}

	private void renderSubShapes(
		GraphicsRenderer renderer,
		SlideRenderContext transform,
		InterruptionToken interruption)
	{
		if (this.getChart().getUserShapes() != null)
		{
			this.applyGroupTransform();

			LayoutBatch batch = new LayoutBatch();
			// A one-element array is passed by reference: begin and end may swap the renderer, so
			// the local is reread after each call.
			GraphicsRenderer[] rendererRef = new GraphicsRenderer[] { renderer };
			batch.begin(
				rendererRef,
				((ShapeFrame)this.getShape().getFrame()).getRectangleF().copy());
			renderer = rendererRef[0];

			((Shape) this.getChart().getUserShapes()).getShapeRenderer().render(renderer, transform, interruption);

			rendererRef[0] = renderer;
			batch.end(rendererRef);
			renderer = rendererRef[0];
		}
	}

	// copies the frame's offset, size, flip and rotation onto the chart's user shapes
	private void applyGroupTransform()
	{
		// Dereferences getUserShapes and casts it to GroupShape, so callers such as syncTransform
		// need user shapes to be present.
		ShapeBounds2 frameTransform = this.getShape().getTransform();
		ShapeBounds2 plotAreaTransform = ((GroupShape) this.getChart().getUserShapes()).getTransform();

		plotAreaTransform.setOffset(
			new PointD(this.getShape().getX(), this.getShape().getY()));

		// The group keeps its own X and Y here, while width and height come from the chart shape.
		plotAreaTransform.setBounds(plotAreaTransform.getX(), plotAreaTransform.getY(),
			this.getShape().getWidth(),
			this.getShape().getHeight());

		plotAreaTransform.setRotationAndFlip(frameTransform.getRotation(),
			frameTransform.getFlipH(),
			frameTransform.getFlipV());
	}
}
