/*
 * Typed view of an ODF marker element. The name and display name are read and written in the
 * element's own namespace, while the viewBox and path data go in the SVG-compatible namespace. The
 * getters pass no default, so whatever the base helper returns for a missing attribute comes back
 * unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class MarkerStyle extends OdfElement
{
	public MarkerStyle(String namespace, String qName, String prefix, XmlDocument ownerDoc)
	{
		super(namespace, qName, prefix, ownerDoc);
	}

	static final String SVG_COMPATIBLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	public String getName()
	{
		return getStringAttribute("name", getNamespaceURI());
	}

	public void setName(String value)
	{
		setStringAttribute("name", getNamespaceURI(), value);
	}

	public String getDisplayName()
	{
		return getStringAttribute("display-name", getNamespaceURI());
	}

	public void setDisplayName(String value)
	{
		setStringAttribute("display-name", getNamespaceURI(), value);
	}

	public String getViewBox()
	{
		return getStringAttribute("viewBox", SVG_COMPATIBLE_NAMESPACE);
	}

	public void setViewBox(String value)
	{
		setStringAttribute("viewBox", SVG_COMPATIBLE_NAMESPACE, value);
	}

	/**
	 * The path is stored in the attribute named d, as in SVG path data.
	 */
	public String getPath()
	{
		return getStringAttribute("d", SVG_COMPATIBLE_NAMESPACE);
	}

	public void setPath(String value)
	{
		setStringAttribute("d", SVG_COMPATIBLE_NAMESPACE, value);
	}

	static final String ELEMENT_NAME = "marker";
}
