/*
 * Typed view of one manifest file-entry element. It reads and writes the media-type and full-path
 * attributes in the element's own namespace through the base class attribute helpers.
 * ManifestDocument creates these entries and sets both attributes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class ManifestFileEntry extends OdfElement
{
	public ManifestFileEntry(String namespace, String qName, String prefix, XmlDocument ownerDoc)
	{
		super(namespace, qName, prefix, ownerDoc);
	}

	static final String ELEMENT_NAME = "file-entry";

	public String getMediaType()
	{
		return getStringAttribute("media-type", getNamespaceURI());
	}

	public void setMediaType(String value)
	{
		setStringAttribute("media-type", getNamespaceURI(), value);
	}

	public String getFullPath()
	{
		return getStringAttribute("full-path", getNamespaceURI());
	}

	public void setFullPath(String value)
	{
		setStringAttribute("full-path", getNamespaceURI(), value);
	}
}
