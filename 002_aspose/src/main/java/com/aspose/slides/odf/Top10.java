package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The top10 element, a top. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class Top10 extends PreservedElement
{
	public Top10()
	{
	}

	public Top10(XmlReader reader)
	{
		super(reader);
	}
}
