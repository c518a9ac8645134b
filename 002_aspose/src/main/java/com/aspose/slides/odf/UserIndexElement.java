package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The user-index element, a user index. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class UserIndexElement extends PreservedElement
{
	public UserIndexElement()
	{
	}

	public UserIndexElement(XmlReader reader)
	{
		super(reader);
	}
}
