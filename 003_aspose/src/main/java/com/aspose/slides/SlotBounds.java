/*
 * Holds a slot's integer left and top with its size, which is copied at construction into a point
 * the object owns.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

class SlotBounds
{
	private int left;
	private int top;
	private PointF bounds = new PointF();

	public SlotBounds(int left, int top, PointF bounds)
	{
		this.left = left;
		this.top = top;
		bounds.copyTo(this.bounds);
	}

	public int getLeft()
	{
		return this.left;
	}

	public int getTop()
	{
		return this.top;
	}

	public PointF getBounds()
	{
		return this.bounds;
	}
}
