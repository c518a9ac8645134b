package com.aspose.slides;

/**
 * Told when the writing of a shape begins and when it ends, so that output can be placed around
 * the shape's own content.
 */
interface ShapeVisitor
{
	/**
	 * Called before the shape's content is written.
	 */
	void beginShape(Shape shape);

	/**
	 * Called after the shape's content is written.
	 */
	void endShape(Shape shape);
}
