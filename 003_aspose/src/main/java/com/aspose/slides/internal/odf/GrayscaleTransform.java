package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML color modifier a:gray, which replaces a color by its gray shade.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class GrayscaleTransform extends DrawingMlElement
{
	public GrayscaleTransform(XmlReader reader)
	{
		super(reader);
	}

	public GrayscaleTransform()
	{
	}
}
