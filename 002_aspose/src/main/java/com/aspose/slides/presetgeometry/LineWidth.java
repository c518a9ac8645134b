/*
 * Holds a non-negative line width. Both constructors go through setWidth, so a negative value
 * throws ArgumentOutOfRangeException, and copy, which cloneT also returns, builds a new instance
 * with the same width.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class LineWidth extends CloneableValue
{
	private double width;
	public double getWidth()
	{
		return width;
	}
	public void setWidth(double value)
	{
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}
		
		width = value;
	}
	
	public LineWidth()
	{
		this(0.0);
	}
	
	public LineWidth(double width)
	{
		setWidth(width);
	}
	
	//Copy
	@Override
	public CloneableValue copy()
	{
		return new LineWidth(width);
	}
	
	@Override
	public Object cloneT()
	{
		return copy();
	}
}
