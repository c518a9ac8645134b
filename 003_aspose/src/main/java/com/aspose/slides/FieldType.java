package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * The kind of a text field, named by its DrawingML type string: "slidenum" for the slide number
 * and "datetime", "datetime1" ... "datetime13" for the date and time formats. Two field types
 * are equal when their strings are equal.
 */
public final class FieldType implements IFieldType
{
	private static final FieldType slideNumber = new FieldType("slidenum");
	private static final FieldType[] dateTimes = new FieldType[14];

	static
	{
		dateTimes[0] = new FieldType("datetime");
		for (int i = 1; i < dateTimes.length; i++)
			dateTimes[i] = new FieldType("datetime" + i);
	}

	private final String internalString;

	/**
	 * Creates a field type from its DrawingML type string.
	 */
	public FieldType(String internalString)
	{
		this.internalString = internalString;
	}

	public String getInternalString()
	{
		return this.internalString;
	}

	public static FieldType getSlideNumber() { return slideNumber; }

	public static FieldType getDateTime() { return dateTimes[0]; }

	public static FieldType getDateTime1() { return dateTimes[1]; }

	public static FieldType getDateTime2() { return dateTimes[2]; }

	public static FieldType getDateTime3() { return dateTimes[3]; }

	public static FieldType getDateTime4() { return dateTimes[4]; }

	public static FieldType getDateTime5() { return dateTimes[5]; }

	public static FieldType getDateTime6() { return dateTimes[6]; }

	public static FieldType getDateTime7() { return dateTimes[7]; }

	public static FieldType getDateTime8() { return dateTimes[8]; }

	public static FieldType getDateTime9() { return dateTimes[9]; }

	public static FieldType getDateTime10() { return dateTimes[10]; }

	public static FieldType getDateTime11() { return dateTimes[11]; }

	public static FieldType getDateTime12() { return dateTimes[12]; }

	public static FieldType getDateTime13() { return dateTimes[13]; }

	/**
	 * True when both are null or both have the same type string.
	 */
	public static boolean op_Equality(FieldType a, FieldType b)
	{
		if (a == null || b == null)
			return a == b;
		return StringExtensions.areEqual(a.internalString, b.internalString);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof FieldType && op_Equality(this, (FieldType)obj);
	}

	@Override
	public int hashCode()
	{
		return this.internalString == null ? 0 : this.internalString.hashCode();
	}

	@Override
	public String toString()
	{
		return this.internalString;
	}
}
