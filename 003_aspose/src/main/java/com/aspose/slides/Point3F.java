/*
 * Holds a mutable point of three floats with value semantics. Copies are made field by field
 * through copyFieldsTo, which duplicate, both clone methods and CloneTo all reuse.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * Represents point in 3D space.
 *
*/
class Point3F extends Struct
{
	public float x;
	public float y;
	public float z;

	public Point3F()
	{
	}

	public void copyFieldsTo(Point3F other)
	{
		other.x = this.x;
		other.y = this.y;
		other.z = this.z;
	}

	public Point3F duplicate()
	{
		Point3F copy = new Point3F();
		this.copyFieldsTo(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return this.duplicate();
	}

	@Override
	public int hashCode()
	{
		return HashCodeHelper.combine(this.x, this.y, this.z);
	}

	private boolean fieldsEqual(Point3F other)
	{
		// Uses exact float comparison, so a NaN coordinate never compares equal, while 0.0f and
		// -0.0f do.
		return other.x == this.x
			&& other.y == this.y
			&& other.z == this.z;
	}

	@Override
	public boolean equals(Object other)
	{
		if (ObjectHelper.referenceEquals((Object) null, other))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals((Object) this, other))
		{
			return true;
		}
		if (!(other instanceof Point3F))
		{
			return false;
		}
		else
		{
			return this.fieldsEqual((Point3F) other);
		}
	}

	@Override
	public Object Clone()
	{
		return this.duplicate();
	}
	@Override
	public void CloneTo(Object other)
	{
		// The target must be a Point3F; any other type raises ClassCastException.
		this.copyFieldsTo((Point3F) other);
	}
}
