package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The regular-polygon element, a regular polygon. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RegularPolygonElement extends PreservedElement
{
	public RegularPolygonElement()
	{
	}

	public RegularPolygonElement(XmlReader reader)
	{
		super(reader);
	}
}
