/*
 * Records an index range, a Point2 filled through copyTo into a preallocated field, and an
 * optional flag. The two constructors differ only in whether a flag was supplied.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Point2;

class BoundedFlaggedOptional
{
	public BoundedFlaggedOptional(int startIndex, int endIndex, Point2 point)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		point.copyTo(this.bounds);
		this.flagged = false;
		this.explicitFlag = false;
	}
	
	public BoundedFlaggedOptional(int startIndex, int endIndex, Point2 point, boolean flag)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		point.copyTo(this.bounds);
		this.flagged = flag;
		this.explicitFlag = true;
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
	
	
	private Point2 bounds = new Point2();
	
	public Point2 getBounds()
	{
		return this.bounds;
	}
	
	
	private boolean flagged;
	
	public boolean isFlagged()
	{
		return this.flagged;
	}
	
	
	/**
	 * True only when the four-argument constructor ran, so callers can tell a passed false from
	 * the default false in flagged.
	 */
	private boolean explicitFlag;
	
	public boolean isExplicitFlag()
	{
		return this.explicitFlag;
	}
	
}
