package com.aspose.slides;

/**
 * What a shape's fallback shape (the alternate content a reader without the preferred markup
 * shows) was made from: the shape's revision at the time. Once the shape changes, the fallback no
 * longer shows it and is outdated.
 */
final class AlternateShapeState
{
	private final Shape shape;
	private final long revision;

	AlternateShapeState(Shape shape)
	{
		this.shape = shape;
		this.revision = shape.getRevision();
	}

	/**
	 * Whether the shape has changed since its fallback shape was made.
	 */
	boolean isOutdated()
	{
		return shape.getRevision() != revision;
	}
}
