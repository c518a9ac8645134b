package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The page-thumbnail element, a page thumbnail. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PageThumbnailElement extends PreservedElement
{
	public PageThumbnailElement()
	{
	}

	public PageThumbnailElement(XmlReader reader)
	{
		super(reader);
	}
}
