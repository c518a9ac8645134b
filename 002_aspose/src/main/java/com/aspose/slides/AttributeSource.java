package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An element of an ODF document being read or written, with typed access to its namespaced
 * attributes: strings with a default, and numbers (a length such as "2.5cm" reads as 2.5). Numbers
 * are read and written in the invariant culture.
 */
class AttributeSource extends XmlElement
{
	private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	AttributeSource(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	/**
	 * The attribute's value, or defaultValue when the element has no such attribute.
	 */
	String getAttribute(String localName, String namespaceURI, String defaultValue)
	{
		return hasAttribute(localName, namespaceURI) ? getAttribute(localName, namespaceURI) : defaultValue;
	}

	/**
	 * The number at the start of an attribute value ("45", "-2.5cm", "30deg"); NaN when the value
	 * does not start with one.
	 */
	double getDoubleAttribute(String value)
	{
		if (value == null)
			return Double.NaN;
		Matcher m = LEADING_NUMBER.matcher(value);
		return m.find() ? Double.parseDouble(m.group().trim()) : Double.NaN;
	}

	/**
	 * The number at the start of the attribute's value, or defaultValue when the element has no
	 * such attribute or its value does not start with a number.
	 */
	double getDoubleAttribute(String localName, String namespaceURI, double defaultValue)
	{
		if (!hasAttribute(localName, namespaceURI))
			return defaultValue;
		double value = getDoubleAttribute(getAttribute(localName, namespaceURI));
		return Double.isNaN(value) ? defaultValue : value;
	}

	void setDoubleAttribute(String localName, String namespaceURI, double value)
	{
		setAttribute(localName, namespaceURI, DoubleHelper.toStringWithProvider(value, CultureInfo.getInvariantCulture()));
	}

	/**
	 * The first child element with the local name and namespace, or null.
	 */
	XmlElement findChildElement(String localName, String namespaceURI)
	{
		for (int i = 0; i < getChildNodes().getCount(); i++)
		{
			if (getChildNodes().get_Item(i) instanceof XmlElement)
			{
				XmlElement e = (XmlElement) getChildNodes().get_Item(i);
				if (e.getLocalName().equals(localName) && e.getNamespaceURI().equals(namespaceURI))
					return e;
			}
		}
		return null;
	}
}
