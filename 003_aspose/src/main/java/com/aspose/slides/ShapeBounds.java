/*
 * Reports a shape's frame center and size as fractions of the slide size, along with rotation and
 * a current animated value. The frame geometry is read once, on first use, and cached. The slide
 * size is read again on every call, so only slide size changes show up later.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

class ShapeBounds {
	public final IShape shape;
	private FloatPoint frameCenter = new FloatPoint();
	private FloatPoint frameSize = new FloatPoint();
	private boolean needsInit = true;
	public float rotation;

	public ShapeBounds(IShape shape) {
		this.shape = shape;
	}

	/**
	 * The flag is cleared before the frame is read, so later frame changes are never picked up by
	 * this object.
	 */
	private void ensureGeometry() {
		if (needsInit) {
			needsInit = false;

			IShapeFrame frame = shape.getFrame();
			frameCenter = new FloatPoint(frame.getCenterX(), frame.getCenterY());
			frameSize = new FloatPoint(frame.getWidth(), frame.getHeight());
		}
	}

	public final float getNormalizedCenterX() {
		return getNormalizedCenter().x;
	}

	public final float getNormalizedCenterY() {
		return getNormalizedCenter().y;
	}

	public final float getNormalizedWidth() {
		return getNormalizedSize().x;
	}

	public final float getNormalizedHeight() {
		return getNormalizedSize().y;
	}

	public final float getRotation() {
		return rotation;
	}

	/**
	 * The animated value at the current time, which a formula names "$".
	 */
	public float value;

	public final float getValue() {
		return value;
	}

	/**
	 * Example: a frame center X of 360 on a slide 720 wide gives 0.5.
	 */
	private FloatPoint getNormalizedCenter() {
		ensureGeometry();
		ShapeContext size = ((SlideSize) shape
				.getPresentation().getSlideSize()).getSizeF();

		return new FloatPoint(frameCenter.x / size.getWidth(),
				frameCenter.y / size.getHeight());
	}

	private FloatPoint getNormalizedSize() {
		ensureGeometry();
		ShapeContext size = ((SlideSize) shape
				.getPresentation().getSlideSize()).getSizeF();

		return new FloatPoint(frameSize.x / size.getWidth(),
				frameSize.y / size.getHeight());
	}
}
