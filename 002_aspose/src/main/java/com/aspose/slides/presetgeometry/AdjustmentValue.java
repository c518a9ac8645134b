/*
 * Stores one double as a CloneableValue: setValue throws ArgumentOutOfRangeException for
 * negatives, while both constructors assign the field directly, and cloneT returns copy's new
 * instance holding the same value.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Cloneable double value; the setter rejects negative values. 
 */
public final class AdjustmentValue extends CloneableValue
{
	
	private double value;
	public double getValue()
	{
		return this.value;
	}
	public void setValue(double value)
	{
		if(value < 0)
			throw new ArgumentOutOfRangeException("value");
		
		this.value = value;
	}

	public AdjustmentValue()
	{
		this(0);
	}

	public AdjustmentValue(double value)
	{
		this.value = value;
	}

	@Override
	public CloneableValue copy()
	{
		return new AdjustmentValue(this.value);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
