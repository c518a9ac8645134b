package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The s element, a math s. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class MathSElement extends PreservedElement
{
	public MathSElement()
	{
	}

	public MathSElement(XmlReader reader)
	{
		super(reader);
	}
}
