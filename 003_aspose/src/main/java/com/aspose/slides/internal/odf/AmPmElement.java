package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF date and time style part number:am-pm, which shows the AM or PM marker. It has no
 * attributes and no children, so it is read by skipping its content and written back as an empty
 * element.
 */
public class AmPmElement extends EmptyMarkElement
{
	public AmPmElement(XmlReader reader)
	{
		super(reader);
	}
}
