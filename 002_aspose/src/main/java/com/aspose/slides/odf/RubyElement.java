package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:ruby element, a ruby. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RubyElement extends PreservedElement
{
	public RubyElement()
	{
	}

	public RubyElement(XmlReader reader)
	{
		super(reader);
	}
}
