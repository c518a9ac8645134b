package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anchor p188:unknownAnchor of a modern comment, used when the commented object is not known.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class UnknownAnchor extends EmptyMarkElement
{
	public UnknownAnchor(XmlReader reader)
	{
		super(reader);
	}
}
