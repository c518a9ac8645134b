package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML color modifier a:comp, which replaces a color by its complement.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class ComplementTransform extends DrawingMlElement
{
	public ComplementTransform(XmlReader reader)
	{
		super(reader);
	}

	public ComplementTransform()
	{
	}
}
