package com.aspose.slides;

/**
 * A shape animated in a slide show frame: its bounds on the slide, and the frame drawn with the
 * shape's picture passed through an effect player.
 */
final class ShapePlayContext implements PlaybackSource
{
	private final IShape shape;
	private final PlayingContext context;

	ShapePlayContext(IShape shape, PlayingContext context)
	{
		this.shape = shape;
		this.context = context;
	}

	/**
	 * The shape's frame on the slide in points: corner and size.
	 */
	final RectangleF2 getBounds()
	{
		return new RectangleF2(new FloatPoint(shape.getX(), shape.getY()), new FloatPoint(shape.getWidth(), shape.getHeight()));
	}

	public final void requestRedraw(PlaybackListener listener)
	{
		context.addLayer(shape, listener);
	}
}
