package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shape element, a shape. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ShapeElement extends PreservedElement
{
	public ShapeElement()
	{
	}

	public ShapeElement(XmlReader reader)
	{
		super(reader);
	}
}
