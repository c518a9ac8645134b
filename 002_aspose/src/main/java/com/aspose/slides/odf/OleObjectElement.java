package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The object-ole element, an ole object. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class OleObjectElement extends PreservedElement
{
	public OleObjectElement()
	{
	}

	public OleObjectElement(XmlReader reader)
	{
		super(reader);
	}
}
