/*
 * Holds one FloatRectangle as a CloneableValue. setRectangle ignores the instance already held and
 * otherwise rejects null, the default constructor starts from an all-zero rectangle, and copy
 * gives a new property sharing the same FloatRectangle instance.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 *  Cloneable property holding a FloatRectangle. 
 */
class RectangleProperty extends CloneableValue
{
	
	private FloatRectangle rectangle;
	public FloatRectangle getRectangle()
	{
		return this.rectangle;
	}
	public void setRectangle(FloatRectangle value)
	{
		if( value != this.rectangle)
		{
			if (value == null)
			    throw new ArgumentNullException("value");

			rectangle = value;
		}
	}
	
	public RectangleProperty()
	{
		this(new FloatRectangle(0f, 0f, 0f, 0f));
	}

	public RectangleProperty(FloatRectangle anInitialValue)
	{
		setRectangle(anInitialValue);
	}

	@Override
	public CloneableValue copy()
	{
		return new RectangleProperty(this.rectangle);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
