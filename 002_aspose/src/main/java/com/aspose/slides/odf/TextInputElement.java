package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:text-input element, a text input. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TextInputElement extends PreservedElement
{
	public TextInputElement()
	{
	}

	public TextInputElement(XmlReader reader)
	{
		super(reader);
	}
}
