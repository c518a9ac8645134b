package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:tab element, a tab. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TabElement extends PreservedElement
{
	public TabElement()
	{
	}

	public TabElement(XmlReader reader)
	{
		super(reader);
	}
}
