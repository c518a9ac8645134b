/*
 * Holds an ICC date and time as six int fields with no range checks and gives it value semantics:
 * field-by-field equality, a bracketed string form, and copying into a fresh or existing instance,
 * which all the clone methods reuse.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 ICC date and time value.
 
*/
class IccDateTime extends com.aspose.slides.ms.lang.Struct
{
	public int year;
	
	public int month;
	
	public int day;
	
	public int hours;
	
	public int minutes;
	
	public int seconds;
	
	public IccDateTime()
	{
	}
	
	@Override
	public String toString()
	{
		com.aspose.slides.ms.convert.text.StringBuilder result = new com.aspose.slides.ms.convert.text.StringBuilder();
		
		result.appendFormat("[Year={0};", com.aspose.slides.ms.lang.TypeConverter.box(year));
		result.appendFormat(" Month={0};", com.aspose.slides.ms.lang.TypeConverter.box(month));
		result.appendFormat(" Day={0};", com.aspose.slides.ms.lang.TypeConverter.box(day));
		result.appendFormat(" Hours={0};", com.aspose.slides.ms.lang.TypeConverter.box(hours));
		result.appendFormat(" Minutes={0}", com.aspose.slides.ms.lang.TypeConverter.box(minutes));
		result.appendFormat(" Seconds={0}]", com.aspose.slides.ms.lang.TypeConverter.box(seconds));
		return result.toString();
	}
	
	/**
	 * Delegates to v1.equals, so a null v1 throws NullPointerException while a null v2 yields
	 * false.
	 */
	public static boolean areEqual(IccDateTime v1, IccDateTime v2)
	{
		return v1.equals(v2);
	}
	
	/**
	 * Overwrites all six fields of copiedObj, which must not be null.
	 */
	public void copyTo(IccDateTime copiedObj)
	{
		copiedObj.year = year;
		copiedObj.month = month;
		copiedObj.day = day;
		copiedObj.hours = hours;
		copiedObj.minutes = minutes;
		copiedObj.seconds = seconds;
	}
	
	public IccDateTime copy()
	{
		IccDateTime result = new IccDateTime();
		copyTo(result);
		return result;
	}
	
	private boolean fieldsEqual(IccDateTime value)
	{
		return value.year == this.year
				&& value.month == this.month
				&& value.day == this.day
				&& value.hours == this.hours
				&& value.minutes == this.minutes
				&& value.seconds == this.seconds;
	}
	
	@Override
	public boolean equals(Object value)
	{
		// A null argument returns false here, and the identity check that follows short-circuits
		// comparing an instance with itself.
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, value))
		{
			return false;
		}
		
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, value))
		{
			return true;
		}
		// Instances of subclasses also pass this test and are compared on the six fields alone.
		if (!((value) instanceof IccDateTime))
		{
			return false;
		}
		
		return fieldsEqual((IccDateTime) value);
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
		// Casts without a check, so an argument that is not an IccDateTime throws
		// ClassCastException.
		copyTo((IccDateTime)o);
	}
}
