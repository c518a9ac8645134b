/*
 * Abstract base for value objects, with null-tolerant equality helpers; equality holds only
 * between two IntValue instances or two GlyphName instances.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <summary>
 Represents base class for numeric or string values.
 </summary>
*/
public abstract class ValueBase
{
	ValueBase()
	{
	}

	@Override
	public abstract String toString();
	@Override
	public abstract int hashCode();

	/**
	 * True when both are null; otherwise defers to v1.equals, and a null v1 with a non-null v2
	 * gives false.
	 */
	public static boolean safeEquals(ValueBase v1, Object v2)
	{
		if (v1 != null)
		{
			return v1.equals(v2);
		}
		else if(v2 == null)
		{
			return true;
		}

		return false;
	}

	/**
	 * The exact negation of safeEquals for every combination of null and non-null arguments.
	 */
	public static boolean safeNotEquals(ValueBase v1, Object v2)
	{
		if (v1 != null)
		{
			return !v1.equals(v2);
		}
		else if(v2 == null)
		{
			return false;
		}

		return true;
	}

	/**
	 * An IntValue compared with a GlyphName, or either one compared with any other type or null,
	 * gives false.
	 */
	@Override
	public boolean equals(Object o)
	{
		IntValue iv1 = TypeConverter.tryCast(this, IntValue.class);
		IntValue iv2 = TypeConverter.tryCast(o, IntValue.class);

		if (iv2 != null && iv1!= null)
		{
			return iv1.getValue() == iv2.getValue();
		} 

		GlyphName gn1 = TypeConverter.tryCast(this, GlyphName.class);
		GlyphName gn2 = TypeConverter.tryCast(o, GlyphName.class);

		if (gn1 != null && gn2 != null)
		{
			return StringHelper.areEqual(gn1.getName(), gn2.getName());
		} 

		return false;
	}
}
