/*
 * Holds an index range, a Point2 filled via copyTo into its own instance, a format entry and a
 * float weight, all fixed at construction and exposed by getters.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Point2;

class BoundedWeighted
{
	public BoundedWeighted(int startIndex, int endIndex, Point2 point, FormatEntry format, float weight)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		point.copyTo(this.bounds);
		this.format = format;
		this.weight = weight;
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
	
	
	/**
	 * getBounds returns this internal object itself, so a caller's changes to it show up here.
	 */
	private Point2 bounds = new Point2();
	
	public Point2 getBounds()
	{
		return this.bounds;
	}
	
	
	private FormatEntry format;
	
	public FormatEntry getFormat()
	{
		return this.format;
	}
	
	
	private float weight;
	
	public float getWeight()
	{
		return this.weight;
	}
	
	
}
