/*
 * Holds a prefix and namespace URI, both required to be non-empty, plus a case-insensitive
 * attribute map. The map is rendered as one element string per valued attribute.
 */
package com.aspose.slides.internal.metadata;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.metadatabase.MetadataItem;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class XmlElement extends MetadataItem
{
	/**
	 * Keys compare ordinally ignoring case, so "Title" and "title" name one entry.
	 */
	protected final Dictionary<String, Object> attributes;
	private final String prefix;
	private final String namespaceUri;

	public XmlElement(String prefix, String namespaceUri)
	{
		if (StringExtensions.isNullOrEmpty(prefix))
		{
			throw new ArgumentNullException("prefix");
		}
		if (StringExtensions.isNullOrEmpty(namespaceUri))
		{
			throw new ArgumentNullException("namespaceUri");
		}
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;

		this.attributes = new Dictionary<String, Object>(StringComparer.getOrdinalIgnoreCase());
	}

	public final String getPrefix()
	{
		return this.prefix;
	}

	public final String getNamespaceUri()
	{
		return this.namespaceUri;
	}

	public final void setAttribute(String name, Object val)
	{
		// Adds a new key or overwrites an existing one, so the last value wins. A null value is
		// stored but later skipped by toXml.
		if (!this.attributes.containsKey(name))
		{
			this.attributes.addItem(name, val);
		}
		else
		{
			this.attributes.set_Item(name, val);
		}
	}

	@Override
	public String toXml()
	{
		StringAccumulator sb = new StringAccumulator();
		Iterator iterator = this.attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair v = (KeyValuePair) iterator.next();
				// Each non-null attribute becomes one line in map order. For example, Title = "A"
				// gives "<Title>A</Title>" and a newline; prefix and namespace are not written.
				if (v.getValue() != null)
				{
					sb.appendFormat("<{0}>{1}</{0}>{2}", v.getKey(), v.getValue(), '\n');
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return sb.toString();
	}
}
