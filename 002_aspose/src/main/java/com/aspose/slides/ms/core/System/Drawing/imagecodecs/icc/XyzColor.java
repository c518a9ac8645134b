/*
 * Holds an XYZ color as three float fields with value-style equality, copying and a fixed
 * four-decimal string form; every clone method goes through copy.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 XYZ Color Coordinates
 
*/
class XyzColor extends com.aspose.slides.ms.lang.Struct
{
	public float x;
	
	public float y;
	
	public float z;
	
	public XyzColor()
	{
	}
	
	@Override
	public String toString()
	{
		com.aspose.slides.ms.convert.text.StringBuilder result = new com.aspose.slides.ms.convert.text.StringBuilder();
		
		result.appendFormat("[X={0:F4};", com.aspose.slides.ms.lang.TypeConverter.box(x));
		result.appendFormat(" Y={0:F4};", com.aspose.slides.ms.lang.TypeConverter.box(y));
		result.appendFormat(" Z={0:F4}]", com.aspose.slides.ms.lang.TypeConverter.box(z));
		return result.toString();
	}
	
	public static boolean areEqual(XyzColor v1, XyzColor v2)
	{
		return v1.equals(v2);
	}
	
	/**
	 * Uses float ==, so any NaN component makes two colors unequal, even a color compared with
	 * itself, while 0.0f and -0.0f compare equal.
	 */
	public static boolean fieldsEqual(XyzColor value, XyzColor other)
	{
		return value.x == other.x
				&& value.y == other.y
				&& value.z == other.z;
	}
	
	public static boolean fieldsDiffer(XyzColor value, XyzColor other)
	{
		return !fieldsEqual(value, other);
	}
	
	/**
	 * Overwrites all three components of copiedObj, which must not be null.
	 */
	public void copyTo(XyzColor copiedObj)
	{
		copiedObj.x = x;
		copiedObj.y = y;
		copiedObj.z = z;
	}
	
	public XyzColor copy()
	{
		XyzColor result = new XyzColor();
		copyTo(result);
		return result;
	}
	
	@Override
	public boolean equals(Object with)
	{
		// An object that passes the type check is unboxed and compared field by field; anything
		// else returns false.
		if (com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(with, XyzColor.class))
		{
			return fieldsEqual(com.aspose.slides.ms.lang.TypeConverter.unbox(with, XyzColor.class), this);
		}
		
		return false;
	}
	
	/**
	 Returns the hash code for this instance.
	 
	 @return A 32-bit signed integer hash code.
	*/
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object o) {
		// Casts without a check, so an argument that is not an XyzColor throws ClassCastException.
		copyTo((XyzColor)o);
	}
}
