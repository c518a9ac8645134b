/*
 * Holds a slot's integer left and top, a size point copied into its own field, a clipped flag, a
 * scaled flag and a scale factor. The constructors taking a clipped argument set scaled to true.
 * The others set scaled false and leave clipped false, and scale stays 0 where no scale is given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

class ScaledSlot
{
	private int left;
	private int top;
	private PointF bounds = new PointF();
	private boolean clipped;
	private boolean scaled;
	private float scale;

	public ScaledSlot(int left, int top, PointF bounds)
	{
		this.left = left;
		this.top = top;
		// bounds is copied into the object's own point, but getBounds returns that point itself
		// rather than a copy.
		bounds.copyTo(this.bounds);
		this.clipped = false;
		this.scaled = false;
	}

	public ScaledSlot(int left, int top, PointF bounds, boolean clipped)
	{
		this.left = left;
		this.top = top;
		bounds.copyTo(this.bounds);
		this.clipped = clipped;
		this.scaled = true;
	}

	public ScaledSlot(int left, int top, PointF bounds, float scale)
	{
		this.left = left;
		this.top = top;
		bounds.copyTo(this.bounds);
		this.clipped = false;
		this.scaled = false;
		this.scale = scale;
	}

	public ScaledSlot(int left, int top, PointF bounds, boolean clipped, float scale)
	{
		this.left = left;
		this.top = top;
		bounds.copyTo(this.bounds);
		this.clipped = clipped;
		this.scaled = true;
		this.scale = scale;
	}

	public final int getLeft()
	{
		return this.left;
	}

	public final int getTop()
	{
		return this.top;
	}

	public final PointF getBounds()
	{
		return this.bounds;
	}

	public final boolean isClipped()
	{
		return this.clipped;
	}

	public final boolean isScaled()
	{
		return this.scaled;
	}

	public final float getScale()
	{
		return this.scale;
	}
}
