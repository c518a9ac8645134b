package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A paragraph of shape text, text:p, under the name some ODF shapes use. Reading and writing are
 * those of OdfTextContainer, which the other shapes use for the same element.
 */
public class TextParagraph extends OdfTextContainer
{
	public TextParagraph(XmlReader reader)
	{
		super(reader);
	}

	public TextParagraph()
	{
	}
}
