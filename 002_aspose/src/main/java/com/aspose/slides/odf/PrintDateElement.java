package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:print-date element, a print date. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PrintDateElement extends PreservedElement
{
	public PrintDateElement()
	{
	}

	public PrintDateElement(XmlReader reader)
	{
		super(reader);
	}
}
