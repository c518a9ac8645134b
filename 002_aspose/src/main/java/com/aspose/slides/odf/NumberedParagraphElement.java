package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The numbered-paragraph element, a numbered paragraph. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class NumberedParagraphElement extends PreservedElement
{
	public NumberedParagraphElement()
	{
	}

	public NumberedParagraphElement(XmlReader reader)
	{
		super(reader);
	}
}
