/*
 * Holds an index range, a Bounds value and a flag. The constructor hands its own preallocated
 * Bounds to copyTo on the argument, and getBounds returns that same internal instance.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Bounds;

class BoundedFlagged
{
	public BoundedFlagged(int startIndex, int endIndex, Bounds bounds, boolean flag)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		bounds.copyTo(this.bounds);
		this.flagged = flag;
	}
	
	private int startIndex;
	
	public int getStartIndex()
	{
		return this.startIndex;
	}
	
	
	private int endIndex;
	
	public int getEndIndex()
	{
		return this.endIndex;
	}
	
	
	private Bounds bounds = new Bounds();
	
	public Bounds getBounds()
	{
		return this.bounds;
	}
	
	
	private boolean flagged;
	
	public boolean isFlagged()
	{
		return this.flagged;
	}
}
