package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The textarea element, a text area. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TextArea extends PreservedElement
{
	public TextArea()
	{
	}

	public TextArea(XmlReader reader)
	{
		super(reader);
	}
}
