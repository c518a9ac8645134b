package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list in shape text, text:list, under the name some ODF shapes use. Reading and writing are
 * those of OdfList, which the other shapes use for the same element.
 */
public class TextList extends OdfList
{
	public TextList(XmlReader reader)
	{
		super(reader);
	}

	public TextList()
	{
	}
}
