package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:placeholder element, a placeholder. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PlaceholderElement2 extends PreservedElement
{
	public PlaceholderElement2()
	{
	}

	public PlaceholderElement2(XmlReader reader)
	{
		super(reader);
	}
}
