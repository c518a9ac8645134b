/*
 * Base for enum-like values that carry a short code, with the name supplied by subclasses.
 * toString returns the name. Equality compares only the codes, so instances of two different
 * subclasses with the same code count as equal.
 */
package com.aspose.slides.internal.enums;

import com.aspose.slides.ms.System.ObjectEquality;

public abstract class NamedEnumValue
{
	public NamedEnumValue(short value)
	{
		this.value = value;
	}

	public abstract String getName();

	public abstract void setName(String value);

	private final short value;

	public final short getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return getName();
	}

	protected boolean equalsEnum(NamedEnumValue value)
	{
		if (ObjectEquality.referenceEquals(null, value))
			return false;
		if (ObjectEquality.referenceEquals(this, value))
			return true;
		return this.value == value.value;
	}

	@Override
	public boolean equals(Object obj)
	{
		return equalsEnum(com.aspose.slides.internal.conversion.ValueConverter.castTo((obj), NamedEnumValue.class));
	}
}
