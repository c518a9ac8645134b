package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One of the ODF sender fields (text:sender-*): an optional text:fixed flag and the field's text,
 * read and written as FixedTextField2 does.
 */
public class FixedTextSegment extends FixedTextField2
{
	public FixedTextSegment(XmlReader reader)
	{
		super(reader);
	}

	public FixedTextSegment()
	{
	}
}
