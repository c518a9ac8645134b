/*
 * Temporarily replaces a renderer's bounds and restores them afterwards. begin and end must be
 * called in pairs on the same instance, because the saved bounds and any swapped-out
 * DrawingContext live in its fields. One overload pair works on a one-element renderer array
 * passed in and out; the other works on the owner's chart renderer. When the current renderer is a
 * DrawingContext, begin swaps in that context's own renderer, and end copies the resulting
 * geometry back into the context and reinstates it.
 */
package com.aspose.slides;

class LayoutBatch
{
	LayoutBatch(ChartContext owner)
	{
		this.owner = owner;
	}

	/**
	 * This constructor leaves owner null, so only the overloads that take a renderer array can be
	 * used on such an instance.
	 */
	LayoutBatch()
	{
	}

	private ChartContext owner;
	private com.aspose.slides.internal.imaging3.RectangleF connectionGeometry = new com.aspose.slides.internal.imaging3.RectangleF();
	private DrawingContext connectorShape;

	/**
	 * context[0] may be replaced here, so the caller must pass the same array to end to get the
	 * original renderer back.
	 */
	final void begin(GraphicsRenderer[] context, com.aspose.slides.internal.imaging3.RectangleF newBounds)
	{
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(context[0], DrawingContext.class))
		{
			connectorShape = (DrawingContext) context[0];
			context[0] = connectorShape.getOwnRenderer();
		}

		context[0].getBounds().copyTo(connectionGeometry);
		context[0].setBounds(newBounds.copy());
	}

	final void begin(com.aspose.slides.internal.imaging3.RectangleF newBounds)
	{
		// A fresh rectangle keeps the caller's newBounds unchanged when the transform result is
		// written into it below.
		com.aspose.slides.internal.imaging3.RectangleF internalBounds = new com.aspose.slides.internal.imaging3.RectangleF(newBounds
				.getX(), newBounds.getY(), newBounds.getWidth(), newBounds.getHeight());

		if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(owner.getChartData2(), DrawingContext.class))
		{
			connectorShape = (DrawingContext) owner.getChartData2();
			owner.setChartData(connectorShape.getOwnRenderer());

			// After the swap, the new bounds are mapped through the transform of the renderer now
			// in place.
			owner.getChartData2().getTransformCopy().transform(
					internalBounds.copy()).copyTo(internalBounds);
		}

		//  remember the current bounds and apply the new ones
		owner.getChartData2().getBounds().copyTo(connectionGeometry);
		owner.getChartData2().setBounds(internalBounds.copy());
	}

	/**
	 * Reverses begin. A kept DrawingContext takes the inner geometry and returns to context[0];
	 * otherwise the saved bounds are restored.
	 */
	final void end(GraphicsRenderer[] context)
	{
		if (connectorShape != null)
		{
			com.aspose.slides.internal.path2.PathGeometry connectorGeomInternal = com.aspose.slides.internal.conversion.ValueConverter
					.tryCast(context[0], DrawingContext.class)
					.getGeometry();
			connectorShape.getGeometry().copyFrom(connectorGeomInternal);
			context[0] = connectorShape;
		}
		else
			context[0].setBounds(connectionGeometry.copy());
	}


	/**
	 * Reverses begin on the owner's renderer in the same way as restore.
	 */
	final void end()
	{
		if (connectorShape != null)
		{
			com.aspose.slides.internal.path2.PathGeometry connectorGeomInternal = com.aspose.slides.internal.conversion.ValueConverter
					.tryCast(owner.getChartData2(),
					DrawingContext.class).getGeometry();
			connectorShape.getGeometry().copyFrom(connectorGeomInternal);
			owner.setChartData(connectorShape);
		}
		else
			owner.getChartData2().setBounds(connectionGeometry.copy());
	}
}
