package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:round, the round line join of a:ln.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class RoundJoinProperties extends DrawingMlElement
{
	public RoundJoinProperties(XmlReader reader)
	{
		super(reader);
	}

	public RoundJoinProperties()
	{
	}
}
