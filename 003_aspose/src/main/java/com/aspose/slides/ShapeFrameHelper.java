/*
 * Copies shape frame data between shapes and transform objects. applyTransform and
 * extractTransform read a transform into a group shape or into caller arrays, treating a missing
 * offset or extent as zero. updateFrame and updateFrameLazy write a shape's raw frame into a new
 * transform, but only when forced or when any frame value is set. applyFrame maps unset values to
 * zero and turns a non-positive width into a horizontal flip.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Position2D;
import com.aspose.slides.internal.odf.ShapeExtent;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Surrogate providing interaction for product-specified frames.
 * 
*/
class ShapeFrameHelper {
	/**
	 * Applies the given transform to the group shape frame.
	 * 
	 */

	public static void applyTransform(GroupShape groupShape, Transform2D transform) {
		ShapeBounds2 frame = groupShape.getTransform();

		double x = 0.0, y = 0.0;
		if (transform.getOffset() != null) {
			x = transform.getOffset().getX();
			y = transform.getOffset().getY();
		}

		double cx = 0.0, cy = 0.0;
		if (transform.getExtents() != null) {
			cx = transform.getExtents().getCx();
			cy = transform.getExtents().getCy();
		}

		int flipH = transform.isFlipH() ? 1 : 0;
		int flipV = transform.isFlipV() ? 1 : 0;

		frame.setOffset(new PointD(x, y));
		groupShape.setGroupSize(new PointD(cx, cy));
		frame.setRotationAndFlip(transform.getRotation(), (byte)flipH, (byte)flipV);
	}

	/**
	 * Extracts offset, extent, rotation and flips from the transform.
	 * 
	 */
	public static void extractTransform(Transform2D2 transform, PointD[] offset, PointD[] extent, FlipState[] flip) {
		// offset[0] and extent[0] are changed in place and must already hold points, while flip[0]
		// is replaced by a new FlipState.
		PointD.Zero.copyTo(offset[0]);
		if (transform.getOffset() != null) {
			offset[0].x = transform.getOffset().getX();
			offset[0].y = transform.getOffset().getY();
		}

		PointD.Zero.copyTo(extent[0]);
		if (transform.getExtent() != null) {
			extent[0].x = transform.getExtent().getCx();
			extent[0].y = transform.getExtent().getCy();
		}

		flip[0] = new FlipState();
		flip[0].rotation = transform.getRot();
		flip[0].flipH = transform.getFlipH();
		flip[0].flipV = transform.getFlipV();
	}

	private static boolean hasCustomTransform(Shape shape) {
		ShapeBounds2 frame = shape.getTransform();
		PointD currentSize = shape.getSize().copy();
		// The frame counts as custom when any offset or size component or the rotation is not NaN,
		// or when either flip differs from -1.
		return !FloatUtil.isNaN(frame.getOffset().x)
				|| !FloatUtil.isNaN(frame.getOffset().y)
				|| !FloatUtil.isNaN(currentSize.x)
				|| !FloatUtil.isNaN(currentSize.y)
				|| !FloatUtil.isNaN(frame.getRotation())
				|| frame.getFlipH() != (byte) (-1)
				|| frame.getFlipV() != (byte) (-1);
	}

	public static void updateFrameLazy(Shape shape, Func<Transform2D2> getNewFrame,
			boolean force) {
		// The supplier runs only after this check passes, so no new transform is built for a shape
		// whose frame is unset.
		if (force == false && !hasCustomTransform(shape)) {
			return;
		}

		updateFrame(shape, getNewFrame.invoke(), force);
	}

	public static void updateFrame(Shape shape, Transform2D2 newFrame, boolean force) {
		if (force == false && !hasCustomTransform(shape)) {
			return;
		}

		applyFrame(shape.getRawFrame(), newFrame);
	}

	public static void applyFrame(IShapeFrame frame, Transform2D2 shapeFrame) {
		Position2D position2D = shapeFrame.createOffset();
		position2D.setX((FloatUtil.isNaN(frame.getX())) ? 0f : frame.getX());
		position2D.setY((FloatUtil.isNaN(frame.getY())) ? 0f : frame.getY());

		ShapeExtent shapeExtent = shapeFrame.createExtent();
		shapeExtent.setCx((FloatUtil.isNaN(frame.getWidth())) ? 0f : frame.getWidth());
		shapeExtent.setCy((FloatUtil.isNaN(frame.getHeight())) ? 0f : frame.getHeight());

		shapeFrame.setRot(FloatChecker.isNaN(frame.getRotation()) ? 0f : frame.getRotation());

		// Only NullableBool.True sets a flip; any other value leaves it false.
		shapeFrame.setFlipH(frame.getFlipH() == NullableBool.True);
		shapeFrame.setFlipV(frame.getFlipV() == NullableBool.True);

		applyNegativeExtent(shapeFrame, position2D, shapeExtent);
	}

	private static void applyNegativeExtent(Transform2D2 frame, Position2D position,
			ShapeExtent extent) {
		// A width of zero or less is normalised. For example, x 100 with width -40 becomes x 60,
		// width 40 and flipH true. A zero width leaves x alone but still sets flipH.
		if (extent.getCx() > 0) {
			return;
		}
		position.setX(position.getX() + extent.getCx());
		extent.setCx(IndexMath.abs(extent.getCx()));
		frame.setFlipH(true);
	}
}
