package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The n element, a math n. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class MathNElement extends PreservedElement
{
	public MathNElement()
	{
	}

	public MathNElement(XmlReader reader)
	{
		super(reader);
	}
}
