package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:alphaFloor, a blip effect that makes every partly opaque pixel fully transparent.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class AlphaFloorEffect extends DrawingMlElement
{
	public AlphaFloorEffect(XmlReader reader)
	{
		super(reader);
	}

	public AlphaFloorEffect()
	{
	}
}
