package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:boolean-style, the format that shows a true/false value, with its text parts, text
 * properties and maps. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class BooleanStyle extends PreservedElement
{
	public BooleanStyle()
	{
	}

	public BooleanStyle(XmlReader reader)
	{
		super(reader);
	}
}
