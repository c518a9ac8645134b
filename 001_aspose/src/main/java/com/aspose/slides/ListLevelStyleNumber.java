/*
 * Wraps an ODF list-level numbering style element and exposes its numbering attributes and two
 * optional property children through typed getters and setters. Numbering format, prefix, suffix
 * and letter-sync live in the style namespace. Level, display levels, start value and style name
 * use whatever namespace the element itself was created in. Absent attributes read back as
 * defaults: an empty string, false, or 1 for the integers.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class ListLevelStyleNumber extends OdfElement
{
	public ListLevelStyleNumber(String namespace, String qName, String prefix, XmlDocument ownerDoc)
	{
		super(namespace, qName, prefix, ownerDoc);
	}

	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	/**
	 * Looks up the text-properties child in the style namespace and casts it; returns null when
	 * the element has no such child.
	 */
	public TextProperties getTextProperties()
	{
		OdfElement child = getChild("text-properties", STYLE_NAMESPACE);
		if (child != null)
		{
			return (TextProperties)child;
		}
		return null;
	}

	/**
	 * Uses the same lookup as getTextProperties, for the list-level-properties child.
	 */
	public ListLevelProperties getListLevelProperties()
	{
		OdfElement child = getChild("list-level-properties", STYLE_NAMESPACE);
		if (child != null)
		{
			return (ListLevelProperties)child;
		}
		return null;
	}

	public String getNumFormat()
	{
		return getStringAttribute("num-format", STYLE_NAMESPACE, "");
	}

	public void setNumFormat(String value)
	{
		setStringAttribute("num-format", STYLE_NAMESPACE, value);
	}

	public boolean isNumLetterSync()
	{
		return getBooleanAttribute("num-letter-sync", STYLE_NAMESPACE, false);
	}

	public void setNumLetterSync(boolean value)
	{
		setBooleanAttribute("num-letter-sync", STYLE_NAMESPACE, value);
	}

	public String getNumPrefix()
	{
		return getStringAttribute("num-prefix", STYLE_NAMESPACE, "");
	}

	public void setNumPrefix(String value)
	{
		setStringAttribute("num-prefix", STYLE_NAMESPACE, value);
	}

	public String getNumSuffix()
	{
		return getStringAttribute("num-suffix", STYLE_NAMESPACE, "");
	}

	public void setNumSuffix(String value)
	{
		setStringAttribute("num-suffix", STYLE_NAMESPACE, value);
	}

	public int getDisplayLevels()
	{
		return getIntAttribute("display-levels", getNamespaceURI(), 1);
	}

	public void setDisplayLevels(int value)
	{
		setIntAttribute("display-levels", getNamespaceURI(), value);
	}

	public int getLevel()
	{
		return getIntAttribute("level", getNamespaceURI(), 1);
	}

	public void setLevel(int value)
	{
		setIntAttribute("level", getNamespaceURI(), value);
	}

	/**
	 * A missing start-value reads as 1, so numbering begins at 1 unless the attribute is set.
	 */
	public int getStartValue()
	{
		return getIntAttribute("start-value", getNamespaceURI(), 1);
	}

	public void setStartValue(int value)
	{
		setIntAttribute("start-value", getNamespaceURI(), value);
	}

	public String getStyleName()
	{
		return getStringAttribute("style-name", getNamespaceURI(), "");
	}

	public void setStyleName(String value)
	{
		setStringAttribute("style-name", getNamespaceURI(), value);
	}

	static final String ELEMENT_NAME = "list-level-style-number";
}
