package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The fixed layout choice of a summary zoom (psuz:fixedLayout). It carries no content, so it is
 * read by skipping its content and written back as an empty element; its type alone tells the
 * layout apart from a grid one.
 */
public class FixedLayoutElement extends EmptyMarkElement
{
	public FixedLayoutElement(XmlReader reader)
	{
		super(reader);
	}

	public FixedLayoutElement()
	{
	}
}
