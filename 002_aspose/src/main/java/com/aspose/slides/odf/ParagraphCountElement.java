package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:paragraph-count element, a paragraph count. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ParagraphCountElement extends PreservedElement
{
	public ParagraphCountElement()
	{
	}

	public ParagraphCountElement(XmlReader reader)
	{
		super(reader);
	}
}
