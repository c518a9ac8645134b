package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The polygon element, a polygon. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PolygonElement extends PreservedElement
{
	public PolygonElement()
	{
	}

	public PolygonElement(XmlReader reader)
	{
		super(reader);
	}
}
