package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:reference-ref element, a reference ref. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ReferenceRefElement extends PreservedElement
{
	public ReferenceRefElement()
	{
	}

	public ReferenceRefElement(XmlReader reader)
	{
		super(reader);
	}
}
