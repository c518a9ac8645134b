package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A form control shape, draw:control, under the name covered table cells use. Reading and
 * writing are those of ShapeElement5, which the other shape containers use for the same element.
 */
public class ControlElement extends ShapeElement5
{
	public ControlElement(XmlReader reader)
	{
		super(reader);
	}
}
