package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML autofit choice a:spAutoFit of a:bodyPr, under which the shape grows to fit its
 * text.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class ShapeAutofit extends DrawingMlElement
{
	public ShapeAutofit(XmlReader reader)
	{
		super(reader);
	}

	public ShapeAutofit()
	{
	}
}
