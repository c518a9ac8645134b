package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML autofit choice a:noAutofit of a:bodyPr, under which text is neither shrunk nor
 * the shape resized.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class NoAutofit extends DrawingMlElement
{
	public NoAutofit(XmlReader reader)
	{
		super(reader);
	}

	public NoAutofit()
	{
	}
}
