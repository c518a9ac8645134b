/*
 * Wraps a value together with the value it was constructed with, so later updates can be compared
 * with that starting point. Copies carry both values and the initialized flag.
 */
package com.aspose.slides;

class TrackedBoxedValue<T> extends com.aspose.slides.internal.conversion.ValueType implements ICloneableStruct
{
	public TrackedBoxedValue()
	{

	}

	public T getValue()
	{
		return value;
	}

	private T value;
	private T originalValue;

	private boolean initialized;

	TrackedBoxedValue(T value)
	{

		this.value = value;
		this.originalValue = value;
		this.initialized = true;
	}

	void setValue(T value)
	{
		this.value = value;
	}

	void assignFrom(TrackedBoxedValue<T> otherNode)
	{
		// Takes only the current value; this instance keeps its own original value and initialized
		// flag.
		this.value = otherNode.value;
	}

	void setValueIf(boolean attrPresent, ParentComponent context, T newValue)
	{
		if (attrPresent)
		{
			setValueIfChanged(context, newValue);
		}
	}

	void setValueIfChanged(ParentComponent context, T newValue)
	{
		// Compares with the original value, not the current one, after boxing both. With original
		// 5 and current 7, passing 5 leaves 7 in place, while passing 9 stores 9.
		if (!com.aspose.slides.ms.convert.TypeUtil.areEqual(com.aspose.slides.ms.lang.TypeConverter.boxValue(newValue), com.aspose.slides.ms.lang.TypeConverter.boxValue(this.originalValue)))
		{
			this.value = newValue;
		}
	}

	public static <T> boolean isEqual(TrackedBoxedValue<T> a, TrackedBoxedValue<T> b)
	{
		return a.valueEquals(b.copy());
	}

	public static <T> boolean isNotEqual(TrackedBoxedValue<T> a, TrackedBoxedValue<T> b)
	{
		return !isEqual(a, b);
	}
	public boolean valueEquals(TrackedBoxedValue<T> other)
	{

		// The current value must be non-null, since equals is called on it. Only the current
		// values are compared, not the originals.
		return value.equals(com.aspose.slides.ms.lang.TypeConverter.boxValue(other.value));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, obj))
		{
			return false;
		}
		return com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(obj, TrackedBoxedValue.class) && valueEquals((TrackedBoxedValue<T>)com.aspose.slides.ms.lang.TypeConverter.castTo(obj, TrackedBoxedValue.class).copy());
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	public void copyTo(TrackedBoxedValue target)
	{
		target.value = this.value;
		target.originalValue = this.originalValue;
		target.initialized = this.initialized;
	}
	public TrackedBoxedValue copy()
	{
		// Goes through CloneTo, which casts the target and calls copyTo.
		TrackedBoxedValue copy = new TrackedBoxedValue();
		CloneTo(copy);
		return copy;
	}
	@Override
	public Object clone()
	{
		return copy();
	}

	public static boolean areValuesEqual(TrackedBoxedValue a, TrackedBoxedValue b)
	{
		return a.valueEquals(b);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((TrackedBoxedValue)target);
	}
}
