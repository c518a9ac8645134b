/*
 * Mutable holder for three doubles, scale, offset and angle, with copying by value and
 * field-by-field equality. duplicate, clone and Clone each return a new instance filled by copyTo,
 * and CloneTo fills an existing one. equals requires instanceof Triple, so a Triple never equals a
 * PolarPoint with the same fields.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

public class Triple extends Struct 
{
	private double scale;
	public double getScale() {return scale;}
	private double offset;
	public double getOffset() {return offset;}
	private double angle;
	public double getAngle() {return angle;}

	/**
	 * All three fields start at 0.0.
	 */
	public Triple()
	{
	}

	public Triple(double scale, double offset, double angle)
	{
		this.scale = scale; this.offset = offset; this.angle = angle;
	}
	public void copyTo(Triple other)
	{
		other.scale = this.scale;
		other.offset = this.offset;
		other.angle = this.angle;
	}
	public Triple duplicate()
	{
		Triple clonedObject = new Triple();
		this.copyTo(clonedObject);
		return clonedObject;
	}
	public Object clone()
	{
		return duplicate();
	}
	private boolean equalsFields(Triple other)
	{
		// Exact double comparison: NaN in any field makes two instances unequal, and -0.0 equals
		// 0.0.
		return other.scale == this.scale &&
				other.offset == this.offset &&
				other.angle == this.angle;
	}
	public /**override**/ boolean equals(Object obj)
	{
		if (TypeUtil.referenceEquals(null, obj)) return false;
		if (TypeUtil.referenceEquals(this, obj)) return true;
		if (!(obj instanceof Triple)) return false;
		return equalsFields((Triple) obj);
	}
	public static boolean equalValues(Triple obj1, Triple obj2)
	{
		// Calls equals on obj1, so obj1 must be non-null.
		return obj1.equals(obj2);
	}
	public Object Clone()
	{
		return duplicate();
	}
	public void CloneTo(Object other)
	{
		// Casts other to Triple; any other type throws ClassCastException.
		copyTo((Triple) other);
	}

}
