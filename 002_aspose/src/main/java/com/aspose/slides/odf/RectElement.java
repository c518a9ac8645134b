package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The rect element, a rect. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RectElement extends PreservedElement
{
	public RectElement()
	{
	}

	public RectElement(XmlReader reader)
	{
		super(reader);
	}
}
