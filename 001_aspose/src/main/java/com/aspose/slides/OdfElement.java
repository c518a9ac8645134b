package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.NameList;

/**
 * An element of an ODF document with typed access to its namespaced attributes (strings,
 * booleans, integers, characters and values picked from a name list) and lookup of its typed child
 * elements. Values are read and written in the XML schema forms ("true", "12").
 */
class OdfElement extends AttributeSource
{
	OdfElement(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	/**
	 * Called after the children of the element are read, to bind the typed children; the base
	 * element keeps none.
	 */
	void initElements()
	{
	}

	/**
	 * Gathers the list level style children of a list style; the base element has no levels.
	 */
	void collectLevelStyles()
	{
	}

	/**
	 * The attribute's value, or null when the element has no such attribute.
	 */
	String getStringAttribute(String localName, String namespaceURI)
	{
		return getAttribute(localName, namespaceURI, (String) null);
	}

	String getStringAttribute(String localName, String namespaceURI, String defaultValue)
	{
		return getAttribute(localName, namespaceURI, defaultValue);
	}

	/**
	 * A null value removes the attribute.
	 */
	void setStringAttribute(String localName, String namespaceURI, String value)
	{
		if (value == null)
			removeAttribute(localName, namespaceURI);
		else
			setAttribute(localName, namespaceURI, value);
	}

	/**
	 * "true" or "1" reads as true, "false" or "0" as false; another value throws FormatException.
	 */
	boolean getBooleanAttribute(String localName, String namespaceURI, boolean defaultValue)
	{
		return hasAttribute(localName, namespaceURI)
				? NumberParser.parseBoolean(getAttribute(localName, namespaceURI))
				: defaultValue;
	}

	void setBooleanAttribute(String localName, String namespaceURI, boolean value)
	{
		setAttribute(localName, namespaceURI, NumberParser.toString(value));
	}

	int getIntAttribute(String localName, String namespaceURI, int defaultValue)
	{
		return hasAttribute(localName, namespaceURI)
				? NumberParser.parseInt(getAttribute(localName, namespaceURI))
				: defaultValue;
	}

	void setIntAttribute(String localName, String namespaceURI, int value)
	{
		setAttribute(localName, namespaceURI, NumberParser.toString(value));
	}

	/**
	 * The first character of the attribute's value; defaultValue when the attribute is absent or
	 * empty.
	 */
	char getCharAttribute(String localName, String namespaceURI, char defaultValue)
	{
		String value = getAttribute(localName, namespaceURI, (String) null);
		return value == null || value.length() == 0 ? defaultValue : value.charAt(0);
	}

	void setCharAttribute(String localName, String namespaceURI, char value)
	{
		setAttribute(localName, namespaceURI, NumberParser.toString(value));
	}

	/**
	 * The position of the attribute's value in names; defaultValue when the attribute is absent,
	 * and -1 when its value is not in names.
	 */
	int getEnumAttribute(NameList names, String localName, String namespaceURI, int defaultValue)
	{
		return hasAttribute(localName, namespaceURI)
				? names.indexOf(getAttribute(localName, namespaceURI))
				: defaultValue;
	}

	/**
	 * Writes the name at position value of names.
	 */
	void setEnumAttribute(NameList names, String localName, String namespaceURI, int value)
	{
		setAttribute(localName, namespaceURI, names.getName(value));
	}

	/**
	 * The first child OdfElement with the local name and namespace, or null.
	 */
	OdfElement getChild(String localName, String namespaceURI)
	{
		for (int i = 0; i < getChildNodes().getCount(); i++)
		{
			XmlNode node = getChildNodes().get_Item(i);
			if (node instanceof OdfElement && matches((OdfElement) node, localName, namespaceURI))
				return (OdfElement) node;
		}
		return null;
	}

	/**
	 * The child OdfElements, in document order, whose namespace is namespaceURI and whose local
	 * name is one of localNames.
	 */
	OdfElement[] findChildren(String[] localNames, String namespaceURI)
	{
		List<OdfElement> result = new List<OdfElement>();
		for (int i = 0; i < getChildNodes().getCount(); i++)
		{
			XmlNode node = getChildNodes().get_Item(i);
			if (!(node instanceof OdfElement))
				continue;
			for (String localName : localNames)
			{
				if (matches((OdfElement) node, localName, namespaceURI))
				{
					result.addItem((OdfElement) node);
					break;
				}
			}
		}
		return result.toArray(new OdfElement[0]);
	}

	private static boolean matches(OdfElement e, String localName, String namespaceURI)
	{
		return localName.equals(e.getLocalName()) && namespaceURI.equals(e.getNamespaceURI());
	}
}
