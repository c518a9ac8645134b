package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One of the ODF sender fields (text:sender-*): an optional text:fixed flag and the field's text,
 * read and written as FixedTextField2 does.
 */
public class FixedTextMark extends FixedTextField2
{
	public FixedTextMark(XmlReader reader)
	{
		super(reader);
	}

	public FixedTextMark()
	{
	}
}
