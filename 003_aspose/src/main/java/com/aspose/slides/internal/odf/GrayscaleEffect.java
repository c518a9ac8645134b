package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:grayscl, a blip effect that turns the image into gray shades.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class GrayscaleEffect extends DrawingMlElement
{
	public GrayscaleEffect(XmlReader reader)
	{
		super(reader);
	}

	public GrayscaleEffect()
	{
	}
}
