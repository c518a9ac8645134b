package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The measure element, a measure. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class MeasureElement extends PreservedElement
{
	public MeasureElement()
	{
	}

	public MeasureElement(XmlReader reader)
	{
		super(reader);
	}
}
