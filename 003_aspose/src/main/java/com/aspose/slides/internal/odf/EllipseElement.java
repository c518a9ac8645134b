package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ellipse shape, draw:ellipse, under the name covered table cells use. Reading and writing
 * are those of ShapeElement4, which the other shape containers use for the same element.
 */
public class EllipseElement extends ShapeElement4
{
	public EllipseElement(XmlReader reader)
	{
		super(reader);
	}
}
