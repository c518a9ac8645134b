/*
 * A mutable integer width and height held in a java.awt.Dimension, with value-style copying and
 * equality and a conversion to the float-based ShapeContext. fromDimension and toDimension share
 * the Dimension object instead of copying it, so a change made through either side shows in the
 * other. copy, clone and getSize return independent instances.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.Struct;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.Dimension;

@Struct
public class IntSize extends com.aspose.slides.internal.conversion.ValueType
{
	private Dimension size = new Dimension(0, 0);

	public IntSize()
	{}

	private IntSize(Dimension size)
	{
		this.size = size;
	}

	public static IntSize empty = new IntSize();

	public IntSize(int width, int height)
	{
		size = new Dimension(width, height);
	}

	public static boolean notEqual(IntSize first, IntSize second)
	{
		return first.getWidth() != second.getWidth() || first.getHeight() != second.getHeight();
	}

	public static ShapeContext toShapeContext(IntSize size)
	{
		return new ShapeContext(size.getWidth(), size.getHeight());
	}

	/**
	 * Only a size whose two sides are both zero counts as empty; 0x5 does not.
	 */
	public boolean isEmpty()
	{
		return getWidth() == 0 && getHeight() == 0;
	}

	public int getWidth()
	{
		return size.width;
	}

	public void setWidth(int width)
	{
		size.width = width;
	}

	public int getHeight()
	{
		return size.height;
	}

	public void setHeight(int height)
	{
		size.height = height;
	}

	@Override
	public int hashCode()
	{
		// XOR of the two sides, so 3x5 and 5x3 both hash to 6; equal sizes always produce equal
		// hashes.
		return getWidth() ^ getHeight();
	}

	@Override
	public String toString()
	{
		return StringExtensions.format("{{Width={0}, Height={1}}}",
			getWidth(), getHeight());
	}

	public static IntSize fromDimension(Dimension dimension)
	{
		if (dimension == null)
		{
			// A null argument gives a new 0x0 size rather than null, while toDimension maps null
			// to null.
			return new IntSize(0, 0);
		}
		return new IntSize(dimension);
	}

	public static Dimension toDimension(IntSize size)
	{
		if (size == null)
		{
			return null;
		}
		return size.size;
	}

	public void copyTo(IntSize target)
	{
		// Goes through the setters, so the target keeps its own Dimension.
		target.setWidth(getWidth());
		target.setHeight(getHeight());
	}

	/**
	 * Writes this size into the given one, as callers do after a by-reference call.
	 */
	public void copyFrom(IntSize target)
	{
		copyTo(target);
	}

	/**
	 * The size as a new value, as a size-bearing object reports it (like Dimension.getSize).
	 */
	public IntSize getSize()
	{
		return copy();
	}

	public IntSize copy()
	{
		IntSize result = new IntSize();
		this.copyTo(result);
		return result;
	}

	@Override
	public IntSize clone()
	{
		return copy();
	}

	private boolean sameSize(IntSize other)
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
		if (!(obj instanceof IntSize))
		{
			return false;
		}
		// Sizes are compared by value; the reference check above is only a shortcut.
		return sameSize((IntSize)obj);
	}

	public static boolean equal(IntSize first, IntSize second)
	{
		// Calls equals on first, so first must not be null.
		return first.equals(second);
	}

	@Override
	public IntSize Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object o)
	{
		// Throws ClassCastException if o is not an IntSize.
		this.copyTo((IntSize)o);
	}
}
