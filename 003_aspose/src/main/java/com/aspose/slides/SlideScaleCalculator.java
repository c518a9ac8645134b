/*
 * Maps a point into slide space. The constructor captures the shape offset and a scale taken from
 * the slide size, and computeTransform scales the point on each axis, then adds the offset.
 */
package com.aspose.slides;

class SlideScaleCalculator
{
	public SlideScaleCalculator(IShape graphicalObject)
	{
		GeometryUtils.getShapeOffset(graphicalObject).copyTo(shapeOffset);

		GeometryUtils.toScale(((SlideSize)graphicalObject.getPresentation().getSlideSize()).getSizeF()).copyTo
			(slideScale);
	}

	public final FloatPoint shapeOffset = new FloatPoint();

	public final FloatPoint slideScale = new FloatPoint();

	public final FloatPoint computeTransform(com.aspose.slides.internal.imaging3.PointF p)
	{
		FloatPoint q = GeometryUtils.toFloatPoint(p.copy()).copy();

		// With scale (2, 3), offset (10, 5) and point (1, 1), the result is (12, 8).
		q.x *= slideScale.x;
		q.y *= slideScale.y;

		return FloatPoint.add(shapeOffset, q);
	}
}
