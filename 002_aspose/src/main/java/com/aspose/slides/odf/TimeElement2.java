package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:time element, a time. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TimeElement2 extends PreservedElement
{
	public TimeElement2()
	{
	}

	public TimeElement2(XmlReader reader)
	{
		super(reader);
	}
}
