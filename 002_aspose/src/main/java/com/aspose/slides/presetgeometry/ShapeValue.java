/*
 * Holds one double as a CloneableValue; both constructors and copy pass through setValue, so every
 * instance rejects a negative value with ArgumentOutOfRangeException, and cloneT returns copy's
 * result.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 *  Cloneable non-negative double value. 
 */
public final class ShapeValue extends CloneableValue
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
	
	public ShapeValue()
	{
		this(0);
	}

	public ShapeValue(double d)
	{
		setValue(d);
	}

	/**
	 * Returns a copy of the current instance.
	 */
	@Override
	public CloneableValue copy()
	{
		return new ShapeValue(this.value);
	}
	
	@Override
	public Object cloneT()
	{
		return copy();
	}
}
