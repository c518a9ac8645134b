package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number:percentage-style, a percent format made of a number part, text parts, text properties
 * and maps. Its attributes and children are carried through unchanged (see PreservedElement).
 */
public class PercentageStyle extends PreservedElement
{
	public PercentageStyle()
	{
	}

	public PercentageStyle(XmlReader reader)
	{
		super(reader);
	}
}
