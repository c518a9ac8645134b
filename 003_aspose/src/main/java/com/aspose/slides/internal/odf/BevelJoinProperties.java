package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML element a:bevel, the bevel line join of a:ln.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class BevelJoinProperties extends DrawingMlElement
{
	public BevelJoinProperties(XmlReader reader)
	{
		super(reader);
	}

	public BevelJoinProperties()
	{
	}
}
