package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The object element, an object. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ObjectElement extends PreservedElement
{
	public ObjectElement()
	{
	}

	public ObjectElement(XmlReader reader)
	{
		super(reader);
	}
}
