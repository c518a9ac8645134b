/*
 * Holds a mutable set of shadow settings as plain fields with getters and setters. Nine of the
 * double setters reject any negative value with ArgumentOutOfRangeException and accept zero.
 * Rotation, offsetY, spacing, shadowType and rotateWithShape take any value. copy builds a new
 * instance field by field and cloneT returns that copy; since every field is a primitive, the
 * result shares no state with the source.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class ShadowParameters implements IGenericCloneable
{
	public ShadowParameters() 
	{
	}

	/**
	 * Starts at 4, while every other field starts at Java's default of 0 or false.
	 */
	private int shadowType = 4;

	public int getShadowType() { return shadowType; }
	public void setShadowType(int value) { shadowType = value; }

	private double blurRadius;

	public double getBlurRadius() { return blurRadius; }
	public void setBlurRadius(double value) {
		// The check is value < 0, so 0 passes; a rejected call leaves the previous value in place
		// because the throw comes before the assignment.
		if(value<0) throw new ArgumentOutOfRangeException("value");
		blurRadius = value;
	}

	private double distance;

	public double getDistance() { return distance; }
	public void setDistance(double value) {
		if(value<0) throw new ArgumentOutOfRangeException("value");
		distance = value;
	}
	
	private double direction;

	public double getDirection() { return direction; }
	public void setDirection(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		direction = value;
	}

	private double sizeX;

	public double getSizeX() { return sizeX; }
	public void setSizeX(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		sizeX = value;
	}

	private double sizeY;

	public double getSizeY() { return sizeY; }
	public void setSizeY(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		sizeY = value;
	}

	private double alpha;

	public double getAlpha() { return alpha; }
	public void setAlpha(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		alpha = value;
	}

	private double rotation;

	public double getRotation() { return rotation; }
	public void setRotation(double value)
	{
		// No range check, so negative rotations are stored as given; offsetY and spacing below
		// behave the same way.
		rotation = value;
	}

	private double skewX;

	public double getSkewX() { return skewX; }
	public void setSkewX(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		skewX = value;
	}

	private boolean rotateWithShape;

	public boolean getRotateWithShape() { return rotateWithShape; }
	public void setRotateWithShape(boolean value)
	{
		rotateWithShape = value;
	}

	private double skewY;

	public double getSkewY() { return skewY; }
	public void setSkewY(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		skewY = value;
	}

	private double transparency;

	public double getTransparency() { return transparency; }
	public void setTransparency(double value)
	{
		if (value < 0) throw new ArgumentOutOfRangeException("value");
		transparency = value;
	}

	private double offsetY;

	public double getOffsetY() { return offsetY; }
	public void setOffsetY(double value)
	{
		offsetY = value;
	}

	private double spacing;

	public double getSpacing() { return spacing; }
	public void setSpacing(double value)
	{
		spacing = value;
	}

	/**
	 * Assigns the fields directly instead of calling the setters, so no checks run again; it
	 * covers all fourteen fields, and any new field must be added here or copies will lose it.
	 */
	public ShadowParameters copy()
	{
		ShadowParameters rv = new ShadowParameters();
		rv.shadowType = shadowType;
		rv.blurRadius = blurRadius;
		rv.distance = distance;
		rv.direction = direction;
		rv.sizeX = sizeX;
		rv.sizeY = sizeY;
		rv.alpha = alpha;
		rv.rotation = rotation;
		rv.skewX = skewX;
		rv.rotateWithShape = rotateWithShape;
		rv.skewY = skewY;
		rv.transparency = transparency;
		rv.offsetY = offsetY;
		rv.spacing = spacing;
		return rv;
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}	
}
