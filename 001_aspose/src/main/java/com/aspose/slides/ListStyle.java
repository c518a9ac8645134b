/*
 * Wraps an ODF list-style element and gathers its bullet and number level children into one list.
 * collectLevelStyles runs the base collection first, then appends every child named
 * list-level-style-bullet or list-level-style-number in the element's namespace, in the order
 * findChildren returns them. The name and display name live in the style namespace. Consecutive
 * numbering uses the element's own namespace and reads false when absent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlDocument;

class ListStyle extends OdfElement
{
	public ListStyle(String namespace, String qName, String prefix, XmlDocument ownerDoc)
	{
		super(namespace, qName, prefix, ownerDoc);
	}

	@Override
	void collectLevelStyles()
	{
		super.collectLevelStyles();
		for (OdfElement e : findChildren(new String[] { "list-level-style-bullet", "list-level-style-number" }, getNamespaceURI()))
		{
			levelStyles.addItem(e);
		}
	}

	private List<OdfElement> levelStyles = new List<OdfElement>();

	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	static final String ELEMENT_NAME = "list-style";

	public String getName()
	{
		return getStringAttribute("name", STYLE_NAMESPACE);
	}
	public void setName(String value)
	{
		setStringAttribute("name", STYLE_NAMESPACE, value);
	}

	public String getDisplayName()
	{
		return getStringAttribute("display-name", STYLE_NAMESPACE);
	}

	public void setDisplayName(String value)
	{
		setStringAttribute("display-name", STYLE_NAMESPACE, value);
	}

	public boolean isConsecutiveNumbering()
	{
		return getBooleanAttribute("consecutive-numbering", getNamespaceURI(), false);
	}

	public void setConsecutiveNumbering(boolean value)
	{
		setBooleanAttribute("consecutive-numbering", getNamespaceURI(), value);
	}

	/**
	 * Returns the live list filled by collectLevelStyles, not a copy, so changes made by callers
	 * show up in it.
	 */
	public List<OdfElement> getLevels()
	{
		return levelStyles;
	}

}
