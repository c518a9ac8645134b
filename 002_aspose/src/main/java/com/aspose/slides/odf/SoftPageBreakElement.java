package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The soft-page-break element, a soft page break. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class SoftPageBreakElement extends PreservedElement
{
	public SoftPageBreakElement()
	{
	}

	public SoftPageBreakElement(XmlReader reader)
	{
		super(reader);
	}
}
