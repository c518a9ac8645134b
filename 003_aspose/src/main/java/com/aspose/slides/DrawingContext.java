package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.path2.PathGeometry;

/**
 * A renderer that stands in front of another renderer and records what is drawn as geometry,
 * instead of drawing it itself. Chart drawing code that must work on the real renderer (its
 * bounds and transform) swaps in the inner renderer for a while and afterwards copies the inner
 * renderer's recorded geometry back into this one.
 */
abstract class DrawingContext extends GraphicsRenderer
{
	/**
	 * A drawing context with its own measuring bitmap, as the base renderer needs one; null lets
	 * the base renderer make a small one.
	 */
	protected DrawingContext(Bitmap source)
	{
		super(source);
	}

	/**
	 * The renderer this context stands in front of.
	 */
	abstract GraphicsRenderer getOwnRenderer();

	/**
	 * The geometry recorded so far.
	 */
	abstract PathGeometry getGeometry();
}
