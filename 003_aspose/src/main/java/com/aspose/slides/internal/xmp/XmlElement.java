/*
 * Builds an XMP-style XML fragment from an element's attributes and its namespace declarations.
 * Attributes live in a case-insensitive map, filled through putAttribute or the typed add helpers.
 * The helpers wrap raw strings in value objects and fall back to text when parsing fails.
 * serializeAttributes walks the map and renders each entry as a child element through
 * formatElement, recursing into nested XmpSerializable values. registerNamespace collects extra
 * prefix bindings, which getNamespaceDeclarations renders as xmlns attributes. mergeAttributes
 * copies in the attributes this element lacks from another element.
 */
package com.aspose.slides.internal.xmp;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class XmlElement implements IGenericEnumerable<KeyValuePair<String, Object>>, XmpSerializable
{
	protected final String prefix;
	protected final String namespaceUri;

	/**
	 * Maps attribute names to values. A value may be a string, an XmpSerializable, an XmlWritable
	 * or any other object; formatElement picks its rendering when it writes output.
	 */
	protected Dictionary<String, Object> attributes;
	/**
	 * Extra prefix-to-URI bindings, keyed case-insensitively and written only by
	 * registerNamespace.
	 */
	private final Dictionary<String, String> namespaces;

	public final String getXmlnsDeclaration()
	{
		return StringExtensions.format("xmlns:{0}=\"{1}\"", prefix, namespaceUri);
	}

	public final String getPrefix()
	{
		return prefix;
	}

	public final String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * A missing name and a null value both give an empty element. The type checks run in order, so
	 * a value that is both XmpSerializable and XmlWritable is rendered by serializeAttributes.
	 * Example: the name "Label" holding the string "Draft" gives <Label>Draft</Label>.
	 */
	protected String formatElement(String name)
	{
		Object val[] = new Object[] { null };
		attributes.tryGetValue(name, val);
		final Object value = val[0];

		java.lang.String valueAsString = StringExtensions.EMPTY;

		if (value != null)
		{
			if (ValueConverter.isInstanceOf(value, XmpSerializable.class))
			{
				valueAsString = ((XmpSerializable)value).serializeAttributes();
			}
			else if (ValueConverter.isInstanceOf(value, com.aspose.slides.internal.valuemodel.XmlWritable.class))
			{
				valueAsString = ((com.aspose.slides.internal.valuemodel.XmlWritable)value).toXmlString();
			}
			else
			{
				valueAsString = value.toString();
			}
		}

		return StringExtensions.format("<{0}>{1}</{0}>", name, valueAsString);
	}

	protected XmlElement(String prefix, String namespaceUri)
	{
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
		this.attributes = new Dictionary<String, Object>(StringComparer.getOrdinalIgnoreCase());
		this.namespaces = new Dictionary<String, String>(StringComparer.getOrdinalIgnoreCase());
	}

	public Dictionary<String, Object>.KeyCollection getAttributeNames()
	{
		return attributes.getKeys();
	}

	public boolean hasAttribute(String name)
	{
		return attributes.containsKey(name);
	}

	public void putAttribute(String name, Object value)
	{
		// Overwrites any existing value whose name is equal ignoring case.
		attributes.set_Item(name, value);
	}

	public void addStringAttribute(String key, String value)
	{
		// Only the key is checked. A null value is stored and later renders as an empty element.
		if (StringExtensions.isNullOrEmpty(key))
			throw new ArgumentNullException("key");

		putAttribute(key, value);
	}

	public void addNestedAttribute(String key, XmpSerializable value)
	{
		putAttribute(key, value);
	}

	public void addValueAttribute(String key, com.aspose.slides.internal.valuemodel.XmpValue value)
	{
		putAttribute(key, value);
	}

	@Override
	public String serializeAttributes()
	{
		// A newline comes before every element, so a non-empty result starts with '\n'. An element
		// with no attributes yields an empty string.
		StringAccumulator acc = new StringAccumulator();

		Iterator iterator = getAttributeNames().iterator();
		try
		{
			while (iterator.hasNext())
			{
				String attrName = (String)iterator.next();
				acc.appendChar('\n');
				acc.append(formatElement(attrName));
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return acc.toString();
	}

	@Override
	public final IGenericEnumerator<KeyValuePair<String, Object>> iterator()
	{
		return attributes.iterator();
	}

	// Each typed add falls back to a plain text value when the input cannot be parsed.
	protected final void addUriAttribute(String name, String value)
	{
		try
		{
			addValueAttribute(name, new com.aspose.slides.internal.urivalues.UriValue(value));
		}
		catch (ArgumentException ex1)
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.TextValue(value));
		}
	}

	protected final void addBooleanAttribute(String name, String value)
	{
		try
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.BooleanValue(value));
		}
		catch (ArgumentException ex1)
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.TextValue(value));
		}
	}

	protected final void addIntegerAttribute(String name, String value)
	{
		try
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.IntegerValue(value));
		}
		catch (ArgumentException ex1)
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.TextValue(value));
		}
	}

	protected final void addDateTimeAttribute(String name, String value)
	{
		// Unlike the other typed helpers, this one falls back on FormatException rather than
		// ArgumentException. Any other exception from a value constructor propagates, and nothing
		// is stored.
		try
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.DateTimeValue(value));
		}
		catch (FormatException ex1)
		{
			addValueAttribute(name, new com.aspose.slides.internal.basicvalues.TextValue(value));
		}
	}

	public final void registerNamespace(String typePrefix, String typeNamespaceUri)
	{
		if (StringExtensions.isNullOrEmpty(typePrefix))
			throw new ArgumentNullException("typePrefix");
		if (StringExtensions.isNullOrEmpty(typeNamespaceUri))
			throw new ArgumentNullException("typeNamespaceUri");

		// Registering a prefix that already exists, in any case, replaces its URI.
		namespaces.set_Item(typePrefix, typeNamespaceUri);
	}

	final String getNamespaceDeclarations()
	{
		if (namespaces.size() == 0)
			return StringExtensions.EMPTY;

		// Starts with a single space so the result can follow an element name directly.
		// Each declaration is preceded by a single space.
		final StringAccumulator builder = new StringAccumulator();
		Iterator<KeyValuePair<String, String>> iterator = namespaces.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, String> namespace = iterator.next();
				// Example: prefix dc bound to U appends a space followed by xmlns:dc="U".
				builder.appendFormat(" xmlns:{0}=\"{1}\"", namespace.getKey(), namespace.getValue());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return builder.toString();
	}

	public final void mergeAttributes(XmlElement other)
	{
		if (other == null)
			throw new ArgumentNullException("other");

		Iterator<KeyValuePair<String, Object>> iterator = other.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, Object> attribute = iterator.next();
				// Names already present here take precedence, so merging never overwrites an
				// attribute. The value objects from other are stored as they are.
				if (!hasAttribute(attribute.getKey()))
					putAttribute(attribute.getKey(), attribute.getValue());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
	}
}
