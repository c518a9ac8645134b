package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The d element, a math d. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class MathDElement extends PreservedElement
{
	public MathDElement()
	{
	}

	public MathDElement(XmlReader reader)
	{
		super(reader);
	}
}
