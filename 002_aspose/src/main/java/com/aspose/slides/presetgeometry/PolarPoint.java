/*
 * Mutable holder for three doubles, scale, offset and angle, with copying by value and
 * field-by-field equality. duplicate, clone and Clone each produce a fresh instance filled by
 * copyTo, and CloneTo copies into an existing one.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

public class PolarPoint extends Struct {
	private double scale;
	public double getScale(){return scale;}

	private double offset;
	public double getOffset(){ return offset;}

	private double angle;
	public double getAngle() {return angle;}

	/**
	 * Leaves all three fields at 0.0.
	 */
	public PolarPoint()
	{			
	}

	public PolarPoint(double scale, double offset, double angle)
	{
		this.scale = scale; this.offset = offset; this.angle = angle;
	}
	public void copyTo(PolarPoint other)
	{
		other.scale = this.scale;
		other.offset = this.offset;
		other.angle = this.angle;
	}
	public PolarPoint duplicate()
	{
		PolarPoint clonedObject = new PolarPoint();
		this.copyTo(clonedObject);
		return clonedObject;
	}
	public Object clone()
	{
		return duplicate();
	}
	private boolean equalsFields(PolarPoint other)
	{
		// Uses exact == on doubles, so a NaN in any field makes a point unequal to its own
		// duplicate, while 0.0 and -0.0 compare equal.
		return other.scale == this.scale &&
				other.offset == this.offset &&
				other.angle == this.angle;
	}
	public  boolean equals(Object obj)
	{
		if (TypeUtil.referenceEquals(null, obj)) return false;
		if (TypeUtil.referenceEquals(this, obj)) return true;
		if (!(obj instanceof PolarPoint)) return false;
		return equalsFields((PolarPoint) obj);
	}
	public static boolean equalValues(PolarPoint obj1, PolarPoint obj2)
	{
		// obj1 must not be null because equals is called on it; a null obj2 gives false.
		return obj1.equals(obj2);
	}
	public Object Clone()
	{
		return duplicate();
	}
	public void CloneTo(Object other)
	{
		// Throws ClassCastException when other is not a PolarPoint.
		copyTo((PolarPoint) other);
	}

}
