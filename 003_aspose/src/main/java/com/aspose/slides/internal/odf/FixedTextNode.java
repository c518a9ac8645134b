package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One of the ODF sender fields (text:sender-*): an optional text:fixed flag and the field's text,
 * read and written as FixedTextField2 does.
 */
public class FixedTextNode extends FixedTextField2
{
	public FixedTextNode(XmlReader reader)
	{
		super(reader);
	}

	public FixedTextNode()
	{
	}
}
