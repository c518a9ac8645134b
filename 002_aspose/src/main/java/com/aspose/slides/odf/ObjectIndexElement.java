package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The object-index element, an object index. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ObjectIndexElement extends PreservedElement
{
	public ObjectIndexElement()
	{
	}

	public ObjectIndexElement(XmlReader reader)
	{
		super(reader);
	}
}
