package com.aspose.slides.internal.imaging3;

import java.awt.Shape;

/**
 * The clipping area of a metafile playback state (and a region object of a metafile's object
 * table), under the name the metafile players keep it by: a Region, whose copies are clip regions
 * too.
 */
public class ClipRegion extends Region
{
	/**
	 * An infinite region: nothing is clipped.
	 */
	public ClipRegion()
	{
	}

	/**
	 * The region of a rectangle.
	 */
	public ClipRegion(RectangleF rect)
	{
		super(rect);
	}

	ClipRegion(Shape shape)
	{
		super(shape);
	}

	@Override
	public ClipRegion deepClone()
	{
		return new ClipRegion(toShape());
	}
}
