package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text element, a text control. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TextControl extends PreservedElement
{
	public TextControl()
	{
	}

	public TextControl(XmlReader reader)
	{
		super(reader);
	}
}
