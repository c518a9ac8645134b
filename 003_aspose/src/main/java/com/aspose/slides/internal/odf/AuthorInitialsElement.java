package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF field text:author-initials: an optional text:fixed flag and the field's text, read and
 * written as FixedTextField2 does.
 */
public class AuthorInitialsElement extends FixedTextField2
{
	public AuthorInitialsElement(XmlReader reader)
	{
		super(reader);
	}

	public AuthorInitialsElement()
	{
	}
}
