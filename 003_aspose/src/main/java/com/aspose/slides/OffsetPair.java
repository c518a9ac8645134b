package com.aspose.slides;

import com.aspose.slides.internal.conversion.CloneableValue;

/** 
 Represents 2D offset: byte DX and DY
*/
class OffsetPair extends CloneableValue
{
/** 
 X offset
*/
	private byte offsetX;
/** 
 Y offset
*/
	private byte offsetY;
/** 
 Gets X
*/
	public final byte getOffsetX()
	{
		return offsetX;
	}

/** 
 Gets Y
*/
	public final byte getOffsetY()
	{
		return offsetY;
	}

/** 
 Initializes a new instance.
*/
	public OffsetPair()
	{
	}

/** 
 Initializes a new instance.
 
 @param dx The dx.
 @param dy The dy.
*/
	public OffsetPair(byte dx, byte dy)
	{
		offsetX = dx;
		offsetY = dy;
	}

/** 
 Returns a string that represents this instance.
 
 @return A string that represents this instance.
*/
	@Override
	public String toString()
	{
		// The format pads both offsets to two digits; for example, 3 and -5 give "Dx = 03; Dy =
		// -05".
		return com.aspose.slides.ms.System.StringExtensions.format("Dx = {0:00}; Dy = {1:00}", offsetX, offsetY);
	}

/** 
 Copies the offsets of this instance to the target.
 
 @param target The target object.
*/
	public void copyTo(OffsetPair target)
	{
		// Both bytes are written straight into the target, so copy and both Clone methods give an
		// independent value.
		target.offsetX = offsetX;
		target.offsetY = offsetY;
	}

/** 
 Returns a copy of this object
 
 @return The copy.
*/
	public OffsetPair copy()
	{
		OffsetPair clone = new OffsetPair();
		copyTo(clone);

		return clone;
	}

/** 
 Returns a copy of this object
 
 @return a copy of this object
*/
	@Override
	public Object clone()
	{
		return copy();
	}

/** 
 Check equals.
 
 @param other Other object.
 @return Comparison result.
*/
	private boolean equalsOffset(OffsetPair other)
	{
		return other.offsetX == offsetX && other.offsetY == offsetY;
	}

/** 
 Returns hash code.
 
 @return Hash code
*/
	@Override
	public int hashCode()
	{
		// The hash uses the same two fields that equals compares, so equal offsets give equal
		// hashes.
		return com.aspose.slides.internal.hashing.HashUtil.hash(offsetX, offsetY);
	}

/** 
 Determines whether the specified instance is equal to this instance.
 
 @param obj The object to compare with the current object.
 @return true if the specified instance is equal to this instance; otherwise, false.
*/
	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof OffsetPair))
		{
			return false;
		}
		// Only OffsetPair instances can be equal, and only when both byte offsets match.
		return equalsOffset((OffsetPair) obj);
	}

@Override
public Object Clone()
{
	return copy();
}

@Override
public void CloneTo(Object target)
{
	copyTo((OffsetPair)target);
}
}
