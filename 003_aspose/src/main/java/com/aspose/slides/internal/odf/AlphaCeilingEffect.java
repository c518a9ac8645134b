package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:alphaCeiling, a blip effect that makes every partly transparent pixel opaque.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class AlphaCeilingEffect extends DrawingMlElement
{
	public AlphaCeilingEffect(XmlReader reader)
	{
		super(reader);
	}

	public AlphaCeilingEffect()
	{
	}
}
