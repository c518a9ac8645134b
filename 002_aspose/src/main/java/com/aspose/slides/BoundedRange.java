/*
 * Pairs a start and end index with a Point2 that the constructor fills by calling copyTo on the
 * argument with the preallocated field.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Point2;

class BoundedRange
{
	public BoundedRange(int startIndex, int endIndex, Point2 point)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		point.copyTo(this.bounds);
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
	
	
}
