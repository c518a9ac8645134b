package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * The draw:custom-shape element a shape writes itself into: it carries the shape's attributes
 * (draw:style-name and the frame), its title and description, its text body and, while the shape
 * is written, the style declaration made for it (a BackgroundStyleContainer child).
 */
class ShapeXmlElement extends AttributeSource
{
	static final String DRAW_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

	ShapeXmlElement(XmlDocument document)
	{
		super("draw", "custom-shape", DRAW_NAMESPACE, document);
	}
}
