package com.aspose.slides;

/**
 * Holds a shape's rendered bounds for a playing context and counts its users; the context is told
 * once the last user releases it.
 */
class ResourceHolder extends RectNotifiable
{

	public ResourceHolder(Shape shape, PlayingContext notifyObject)
	{
		super();

		this.shape = shape;
		listener = notifyObject;

		com.aspose.slides.internal.imaging3.RectangleF bounds = shape.getRenderingData().getBounds();

		topLeft = new FloatPoint(bounds.getLeft(), bounds.getTop());
		bottomRight = new FloatPoint(bounds.getRight(), bounds.getBottom());

		IShapeFrame frame = shape.getFrame();

		// Offset of the painted bounds from the shape frame, kept so later moves can be applied
		// to the frame origin and mapped back to the bounds.
		offset = new FloatPoint(bounds.getLeft() - frame.getX(), bounds.getTop() - frame.getY());
		bottomRightOffset = new FloatPoint(bounds.getRight() - frame.getX(), bounds.getBottom() - frame.getY());
	}

	final Shape shape;

	private final PlayingContext listener;

	/**
	 * Starts at one because the creator holds the first lock.
	 */
	private int lockCount = 1;

	@Override
	public final FloatPoint getTopLeft()
	{
		return topLeft;
	}

	private FloatPoint topLeft = new FloatPoint();

	@Override
	public final FloatPoint getBottomRight()
	{
		return bottomRight;
	}

	private FloatPoint bottomRight = new FloatPoint();

	private FloatPoint offset = new FloatPoint();

	private FloatPoint bottomRightOffset = new FloatPoint();

	final void lock()
	{
		++lockCount;
	}

	public final void unlock()
	{
		// Guards against unlocking past zero, so the release notice is sent only once.
		if (lockCount > 0)
		{
			--lockCount;

			if (lockCount == 0)
			{
				listener.onHolderReleased(this);
			}
		}
	}

	/**
	 * Both corners move by the same transform, so the bounds keep their size.
	 */
	final void updateBounds(FloatPoint transform)
	{
		// New top-left is the transform plus the stored offset, e.g. transform (100, 50) with
		// offset (4, -2) gives (104, 48).
		FloatPoint newTopLeft = FloatPoint.add(transform, offset);

		// Copied into the existing point so callers holding the result of getTopLeft see the
		// change.
		newTopLeft.copyTo(topLeft);
		FloatPoint.add(transform, bottomRightOffset).copyTo(bottomRight);

		if (boundsChanged != null)
		{
			boundsChanged.invoke(this);
		}
	}
}
