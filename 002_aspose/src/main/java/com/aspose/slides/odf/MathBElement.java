package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The b element, a math b. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class MathBElement extends PreservedElement
{
	public MathBElement()
	{
	}

	public MathBElement(XmlReader reader)
	{
		super(reader);
	}
}
