/*
 * Tracks a current value beside the value it started with, so updates can be checked against that
 * start. Unlike the boxed variant, it compares values without boxing and copies through copyTo
 * directly. The value constructor turns away types that the exception messages say have their own
 * tracking.
 */
package com.aspose.slides;

class TrackedValue<T> extends com.aspose.slides.internal.conversion.ValueType implements ICloneableStruct
{
	public TrackedValue()
	{

	}

	public T getValue()
	{
		return value;
	}

	private T value;
	private T originalValue;

	private boolean initialized;

	TrackedValue(T value)
	{


		// A null value passes all three checks. The first and third checks match the exact runtime
		// class only, while the second also rejects any class assignable to EffectiveDataMarker.
		if (value != null && com.aspose.slides.ms.lang.TypeConverter.toType(value.getClass()) == com.aspose.slides.ms.lang.TypeConverter.toType(com.aspose.slides.ms.System.__DummyGeneric.class))
		{
			throw new com.aspose.slides.ms.convert.ImageOutputException("Use special TrackedArray<T> class instead.");
		}


		if (value != null && com.aspose.slides.ms.lang.TypeConverter.toType(EffectiveDataMarker.class).isAssignableFrom(com.aspose.slides.ms.lang.TypeConverter.toType(value.getClass())))
		{
			throw new com.aspose.slides.ms.convert.ImageOutputException("BaseEffectiveDataPVITemp (i.e. IEffectiveDataPVITemp) objects are already trackable.");
		}


		if (value != null && com.aspose.slides.ms.lang.TypeConverter.toType(value.getClass()) == com.aspose.slides.ms.lang.TypeConverter.toType(ColorData.class))
		{
			throw new com.aspose.slides.ms.convert.ImageOutputException("ColorEffectiveData is already trackable.");
		}

		// Only this constructor sets initialized. An instance made by the no-argument constructor
		// holds null for both values until copyTo fills it.
		this.value = value;
		this.originalValue = value;
		this.initialized = true;
	}

	void setValue(T value)
	{
		this.value = value;
	}

	void assignFrom(TrackedValue<T> otherNode)
	{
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
		// As in the boxed variant, the check is against the original value: setting a value equal
		// to the original leaves any earlier setValue result unchanged.
		if (!com.aspose.slides.ms.convert.TypeUtil.areEqual(newValue, this.originalValue))
		{
			this.value = newValue;
		}
	}

	public static <T> boolean isEqual(TrackedValue<T> a, TrackedValue<T> b)
	{
		// Compares a with a copy of b. The copy holds the same references, so the result matches
		// comparing a and b directly.
		return a.valueEquals(b.copy());
	}

	public static <T> boolean isNotEqual(TrackedValue<T> a, TrackedValue<T> b)
	{
		return !isEqual(a, b);
	}


	public boolean valueEquals(TrackedValue<T> other)
	{

		return value.equals(other.value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, obj))
		{
			return false;
		}
		return com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(obj, TrackedValue.class) && valueEquals((TrackedValue<T>)com.aspose.slides.ms.lang.TypeConverter.castTo(obj, TrackedValue.class).copy());
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	public void copyTo(TrackedValue target)
	{
		target.value = this.value;
		target.originalValue = this.originalValue;
		target.initialized = this.initialized;
	}
	public TrackedValue copy()
	{
		TrackedValue copy = new TrackedValue();
		copyTo(copy);
		return copy;
	}
	@Override
	public Object clone()
	{
		return copy();
	}

	public static boolean areValuesEqual(TrackedValue a, TrackedValue b)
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
		copyTo((TrackedValue)target);
	}
}
