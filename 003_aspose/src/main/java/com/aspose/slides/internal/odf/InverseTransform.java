package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML color modifier a:inv, which replaces a color by its inverse.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class InverseTransform extends DrawingMlElement
{
	public InverseTransform(XmlReader reader)
	{
		super(reader);
	}

	public InverseTransform()
	{
	}
}
