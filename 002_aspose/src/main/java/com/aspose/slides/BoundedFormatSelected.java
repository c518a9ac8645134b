/*
 * Bundles an index range, a Bounds filled through copyTo into its own instance, a format entry and
 * a selection flag, all set once by the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Bounds;

class BoundedFormatSelected
{
	public BoundedFormatSelected(int startIndex, int endIndex, Bounds bounds, FormatEntry format, boolean selected)
	{
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		bounds.copyTo(this.bounds);
		// The format is kept as the same reference that was passed, unlike bounds, which goes
		// through copyTo.
		this.format = format;
		this.selected = selected;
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
	
	
	private FormatEntry format;
	
	public FormatEntry getFormat()
	{
		return this.format;
	}
	
	
	private boolean selected;
	
	public boolean isSelected()
	{
		return this.selected;
	}
	
	
}
