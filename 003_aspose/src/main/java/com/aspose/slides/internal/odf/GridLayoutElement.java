package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The grid layout choice of a summary zoom (psuz:gridLayout). It carries no content, so it is
 * read by skipping its content and written back as an empty element; its type alone tells the
 * layout apart from a fixed one.
 */
public class GridLayoutElement extends EmptyMarkElement
{
	public GridLayoutElement(XmlReader reader)
	{
		super(reader);
	}

	public GridLayoutElement()
	{
	}
}
