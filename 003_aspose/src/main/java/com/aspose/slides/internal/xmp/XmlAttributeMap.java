/*
 * Holds a map from attribute names to string values and gives it value equality. Names compare
 * without regard to case. Callers write and read entries through putValue and getValue. isEqualTo,
 * equals and hashCode compare two maps entry by entry, so the order of entries changes neither
 * equality nor the hash.
 */
package com.aspose.slides.internal.xmp;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.IEquatable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public abstract class XmlAttributeMap implements IEquatable<XmlAttributeMap>
{
	/**
	 * Keys use ordinal ignore-case comparison, so "Title" and "title" address the same entry.
	 */
	protected final Dictionary<String, String> values;

	protected XmlAttributeMap()
	{
		this.values = new Dictionary<String, String>(StringComparer.getOrdinalIgnoreCase());
	}

	/**
	 * Adds a new entry, or overwrites the value of an existing one, including one whose name
	 * differs only in case.
	 */
	public void putValue(String name, String value)
	{
		if (!values.containsKey(name))
			values.addItem(name, value);
		else
			values.set_Item(name, value);
	}

	/**
	 * Returns null both for a missing name and for a name stored with a null value.
	 */
	public String getValue(String name)
	{
		if (!values.containsKey(name))
		{
			return null;
		}
		return values.get_Item(name);
	}

	public final boolean isEqualTo(XmlAttributeMap other)
	{
		boolean ob1IsNull = null == other;

		if (ob1IsNull)
			return false;

		if (ObjectEquality.referenceEquals(values, other.values))
			return true;

		// Keys are unique under the case-insensitive comparer, so equal sizes plus every key of
		// this map found in the other mean the key sets match. For example, {Title=a} and
		// {title=a} are equal.
		if (values.size() == other.values.size())
		{
			if (values.size() == 0)
				return true;

			Iterator<KeyValuePair<String, String>> iterator = values.iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair<String, String> keyValuePair = iterator.next();
					if (!other.values.containsKey(keyValuePair.getKey()))
						return false;
					if (!StringExtensions.areEqual(keyValuePair.getValue(), other.values.get_Item(keyValuePair.getKey()), (short)5))
						return false;
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;

		return isEqualTo(ValueConverter.castTo(obj, XmlAttributeMap.class));
	}

	@Override
	public int hashCode()
	{
		// Summing the per-entry hashes makes the result independent of iteration order. Keys and
		// values pass through normalizeCase before hashing.
		int hashCode = 13;

		Iterator<KeyValuePair<String, String>> iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, String> keyValuePair = iterator.next();
				hashCode += StringExtensions.normalizeCase(keyValuePair.getKey()).hashCode() + StringExtensions.normalizeCase(keyValuePair.getValue()).hashCode();
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return hashCode + "XmpElementBase".hashCode();
	}
}
