/*
 * Moves shape geometry between ODF transform objects and the frame model. The two load methods
 * fill a ShapeBounds2 from a Transform2D or a ShapeTransform, putting 0 where the offset or
 * extents are absent and mapping each flip flag to 1 or 0. The apply methods go the other way:
 * they write a shape's grouped frame into a ShapeTransform, but only when the shape's own bounds
 * have at least one part set, and they replace each unset (NaN) part with 0. A non-positive width
 * is then folded into the offset and a horizontal flip.
 */
package com.aspose.slides;

class ShapeBoundsHelper
{
	public static void loadBounds(ShapeBounds2 bounds, com.aspose.slides.odf.Transform2D transform)
	{
		// A null transform leaves the bounds as they were, so bounds that were wholly unset stay
		// unset.
		if (transform == null)
		{
			return;
		}

		double x = 0, y = 0;
		if (transform.getOffset() != null)
		{
			x = transform.getOffset().getX();
			y = transform.getOffset().getY();
		}

		double width = 0, height = 0;
		if (transform.getExtents() != null)
		{
			width = transform.getExtents().getCx();
			height = transform.getExtents().getCy();
		}

		// Flips become 1 or 0, never -1, so after this call hasAnyUnset returns true even when the
		// offset and extents were missing.
		bounds.setAll(
			x, y,
			width, height,
			transform.getRotation(),
			transform.isFlipH() ? (byte)1 : (byte)0,
			transform.isFlipV() ? (byte)1 : (byte)0
		);
	}

	public static void loadBoundsFromShape(ShapeBounds2 bounds, com.aspose.slides.odf.ShapeTransform transform)
	{
		if (transform == null)
		{
			return;
		}

		double x = 0, y = 0;
		if (transform.getOffset() != null)
		{
			x = transform.getOffset().getX();
			y = transform.getOffset().getY();
		}

		double width = 0, height = 0;
		if (transform.getExt() != null)
		{
			width = transform.getExt().getCx();
			height = transform.getExt().getCy();
		}

		bounds.setAll(
			x, y,
			width, height,
			transform.getRotation(),
			transform.isFlipH() ? (byte)1 : (byte)0,
			transform.isFlipV() ? (byte)1 : (byte)0
		);
	}
	// Returns true when at least one of the bounds values has been assigned.
	public static boolean hasAnyUnset(ShapeBounds2 bounds)
	{
		return !com.aspose.slides.ms.System.FloatUtil.isNaN(bounds.getX())
			|| !com.aspose.slides.ms.System.FloatUtil.isNaN(bounds.getY())
			|| !com.aspose.slides.ms.System.FloatUtil.isNaN(bounds.getWidth())
			|| !com.aspose.slides.ms.System.FloatUtil.isNaN(bounds.getHeight())
			|| !com.aspose.slides.ms.System.FloatUtil.isNaN(bounds.getRotation())
			|| bounds.getFlipH() != -1
			|| bounds.getFlipV() != -1;
	}

	public static void applyLayoutToShape(Shape shape, com.aspose.slides.odf.ShapeTransform.TransformFactoryAction computeLayoutFactory)
	{
		if (!hasAnyUnset(shape.getTransform()))
		{
			return;
		}
		// The factory is called only after the bounds check passes, so no layout is computed for
		// shapes whose bounds are wholly unset.
		applyFrameToShape(shape, computeLayoutFactory.compute());
	}

	public static void applyFrameToShape(Shape shape, com.aspose.slides.odf.ShapeTransform layout)
	{
		if (!hasAnyUnset(shape.getTransform()))
		{
			return;
		}

		com.aspose.slides.ShapeBoundsHelper.applyFrame(shape.getGroupedFrame(), layout);
	}

	public static void applyFrame(IShapeFrame frame, com.aspose.slides.odf.ShapeTransform layout)
	{
		com.aspose.slides.odf.Position offset = layout.getOffsetFactory().create();
		offset.setX(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getX()) ? 0f : frame.getX()); 
		offset.setY(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getY()) ? 0f : frame.getY());

		com.aspose.slides.odf.AnchorExtent ext = layout.getExtFactory().create();
		ext.setCx(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getWidth()) ? 0f : frame.getWidth());
		ext.setCy(com.aspose.slides.ms.System.FloatUtil.isNaN(frame.getHeight()) ? 0f : frame.getHeight());

		layout.setRotation(com.aspose.slides.ms.convert.FloatUtils.isNaN(frame.getRotation()) ? 0f : frame.getRotation());
		layout.setFlipH((frame.getFlipH()) == NullableBool.True);
		layout.setFlipV((frame.getFlipV()) == NullableBool.True);
		// This runs after the flip flags are written, so the flip it sets overrides the frame's
		// FlipH.
		normalizeNegativeExtent(layout, offset, ext);
	}

	// A non-positive width is moved into the offset and turned into a horizontal flip.
	private static void normalizeNegativeExtent(com.aspose.slides.odf.ShapeTransform layout, com.aspose.slides.odf.Position offset, com.aspose.slides.odf.AnchorExtent ext)
	{
		if (ext.getCx() > 0)
		{
			return;
		}

		// For example, offset x 100 and width -40 become x 60 and width 40 with FlipH true. A
		// width of 0 leaves x and width as they are but still sets the flip.
		offset.setX(offset.getX() + ext.getCx());
		ext.setCx(com.aspose.slides.ms.convert.MathHelper.abs(ext.getCx()));
		layout.setFlipH(true);
	}
}
