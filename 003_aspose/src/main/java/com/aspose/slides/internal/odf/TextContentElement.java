package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF text style part number:text-content, which stands for the cell's text in a text
 * style. It has no attributes and no children, so it is read by skipping its content and written
 * back as an empty element.
 */
public class TextContentElement extends EmptyMarkElement
{
	public TextContentElement(XmlReader reader)
	{
		super(reader);
	}
}
