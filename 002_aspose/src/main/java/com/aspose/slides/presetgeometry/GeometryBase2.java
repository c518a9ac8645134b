/*
 * Abstract cloneable geometry that holds a bounds rectangle, which starts with zero origin and
 * size. setBounds keeps its own copy of the argument, and cloneT returns whatever the subclass's
 * copy() produces.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public abstract class GeometryBase2 implements IGenericCloneable
{
	private FloatRectangle bounds = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
	
	public FloatRectangle getBounds()
	{
		return bounds;
	}

	public void setBounds(FloatRectangle value)
	{
		if (this.bounds != value)
		{
			if (null == value)
				throw new ArgumentNullException("value");
			this.bounds = value.copy();
		}
	}
	
	public abstract GeometryBase2 copy();
	
	protected GeometryBase2()
	{
	}

	protected GeometryBase2(GeometryBase2 other)
	{
		// Routed through setBounds so the new object copies other's rectangle instead of sharing
		// it.
		setBounds(other.bounds);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
