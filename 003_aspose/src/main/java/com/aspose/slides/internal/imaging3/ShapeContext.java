/*
 * A mutable float width and height held in a Dimension2D and used as a value type; copies, sums,
 * normalised forms and truncated integer forms come back as new instances. Sides are written
 * through setSize and read back as float. fromDimension2D and toDimension2D share the wrapped
 * object instead of copying it. Equality compares both sides with float ==.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.Struct;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.geom.Dimension2D;

@Struct
public class ShapeContext extends com.aspose.slides.internal.conversion.ValueType
{
	/**
	 * Starts as a FloatDimension of 0x0; the float constructor updates this default object rather
	 * than replacing it.
	 */
	private Dimension2D size = new com.aspose.slides.internal.geometry.FloatDimension(0.0F, 0.0F);

	public ShapeContext()
	{}

	private ShapeContext(Dimension2D size)
	{
		this.size = size;
	}

	public static ShapeContext EMPTY = new ShapeContext();

	public static ShapeContext add(ShapeContext first, ShapeContext second)
	{
		// Adds side by side, so 1.5x2 plus 0.5x3 gives 2x5.
		return new ShapeContext(first.getWidth() + second.getWidth(), first.getHeight() + second.getHeight());
	}

	public ShapeContext(float width, float height)
	{
		size.setSize(width, height);
	}

	public static boolean equal(ShapeContext first, ShapeContext second)
	{
		// Uses float ==, so a NaN side makes the result false, and 0 and -0 compare equal.
		return first.getWidth() == second.getWidth() && first.getHeight() == second.getHeight();
	}

	public static boolean notEqual(ShapeContext first, ShapeContext second)
	{
		return first.getWidth() != second.getWidth() || first.getHeight() != second.getHeight();
	}

	public boolean isEmpty()
	{
		// -0.0 also counts as zero here.
		return getWidth() == 0 && getHeight() == 0;
	}

	public float getWidth()
	{
		return (float)size.getWidth();
	}

	public void setWidth(float width)
	{
		// setSize replaces both sides, so the current height is passed back unchanged.
		size.setSize(width, size.getHeight());
	}

	public float getHeight()
	{
		return (float)size.getHeight();
	}

	public void setHeight(float height)
	{
		size.setSize(size.getWidth(), height);
	}

	@Override
	public int hashCode()
	{
		// Each side is cut to an int before the XOR: 2.5x3.7 hashes as 2^3 = 1, so sizes that
		// differ only in their fractions collide.
		return (int)getWidth() ^ (int)getHeight();
	}

	public IntSize toSize()
	{
		// The cast truncates toward zero, so 2.9x-1.5 becomes 2x-1. By Java's rules, NaN becomes 0
		// and values outside the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
		int width = (int)getWidth();
		int height = (int)getHeight();
		return new IntSize(width, height);
	}

	@Override
	public String toString()
	{
		// The invariant culture keeps the decimal separator the same whatever the current locale.
		return StringExtensions.format("{{Width={0}, Height={1}}}",
			FloatExtensions.format(getWidth(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()),
			FloatExtensions.format(getHeight(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
	}

	public static ShapeContext fromDimension2D(Dimension2D d)
	{
		if (d == null)
			return new ShapeContext(0.0F, 0.0F);
		return new ShapeContext(d);
	}

	public static Dimension2D toDimension2D(ShapeContext shapeContext)
	{
		if (shapeContext == null)
			return null;
		return shapeContext.size;
	}

	public void copyTo(ShapeContext target)
	{
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	/**
	 * Takes the width and height of the given size.
	 */
	public void copyFrom(ShapeContext source)
	{
		// Done by the source's copyTo, which writes through this instance's setters, so it keeps
		// its own Dimension2D.
		source.copyTo(this);
	}

	/**
	 * The size as a value: an independent copy of it.
	 */
	public ShapeContext getSize()
	{
		return copy();
	}

	/**
	 * The same size with a non-negative width and height, as a new instance.
	 */
	public ShapeContext normalized()
	{
		return new ShapeContext(Math.abs(getWidth()), Math.abs(getHeight()));
	}

	public ShapeContext copy()
	{
		ShapeContext result = new ShapeContext();
		this.copyTo(result);
		return result;
	}

	@Override
	public ShapeContext clone()
	{
		return copy();
	}

	private boolean sameSize(ShapeContext other)
	{
		return other.getWidth() == getWidth() && other.getHeight() == getHeight();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof ShapeContext))
		{
			return false;
		}
		// A NaN side makes sameSize false, so such a value equals only itself, through the
		// reference check above.
		return sameSize((ShapeContext)obj);
	}

	@Override
	public ShapeContext Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object o)
	{
		// Throws ClassCastException if o is not a ShapeContext.
		this.copyTo((ShapeContext)o);
	}
}
