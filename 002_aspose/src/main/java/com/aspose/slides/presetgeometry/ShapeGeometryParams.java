/*
 * Mutable, cloneable set of geometry parameters: a non-negative width and height, a mode that
 * starts at 9, a spacing, two SizeParams and two rectangles. The reference fields start null and
 * can be set back to null, and non-null values are stored as copies. copy() sends every field of
 * the source through the public setters, so the range checks run again and the new object owns its
 * own copies.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class ShapeGeometryParams implements IGenericCloneable
{
	private double width;
	private double height;
	private int mode = 9;
	private double spacing;

	private SizeParams size;
	private SizeParams offset;

	private FloatRectangle bounds;
	private FloatRectangle clip;

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double value)
	{
		// Zero is accepted and only strictly negative values throw; NaN also passes, because the
		// comparison is false for it.
		if (value < 0)
			throw new ArgumentOutOfRangeException("value");
		width = value;
	}

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("value");
		height = value;
	}

	public int getMode()
	{
		return mode;
	}

	/**
	 * Mode and spacing are stored with no validation.
	 */
	public void setMode(int value)
	{
		mode = value;
	}

	public double getSpacing()
	{
		return spacing;
	}

	public void setSpacing(double value)
	{
		spacing = value;
	}

	public SizeParams getSize()
	{
		return size;
	}

	public void setSize(SizeParams value)
	{
		// Setting the current instance again skips the copy, and null clears the field.
		if (this.size != value)
			this.size =  null != value ? value.copy() : null;
	}

	public SizeParams getOffset()
	{
		return offset;
	}

	public void setOffset(SizeParams value)
	{
		if (this.offset != value)
			this.offset =  null != value ? value.copy() : null;
	}

	public FloatRectangle getBounds()
	{
		return bounds;
	}

	public void setBounds(FloatRectangle value)
	{
		if (this.bounds != value)
			this.bounds =  null != value ? value.copy() : null;
	}

	public FloatRectangle getClip()
	{
		return clip;
	}

	public void setClip(FloatRectangle value)
	{
		if (this.clip != value)
			this.clip =  null != value ? value.copy() : null;
	}

	public ShapeGeometryParams()
	{
	}

	public ShapeGeometryParams copy()
	{
		return new ShapeGeometryParams(this);
	}

	private ShapeGeometryParams(ShapeGeometryParams other)
	{
		setWidth(other.getWidth());
		setHeight(other.getHeight());
		setMode(other.getMode());
		setSpacing(other.getSpacing());
		setSize(other.getSize());
		setOffset(other.getOffset());
		setBounds(other.getBounds());
		setClip(other.getClip());
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

}
