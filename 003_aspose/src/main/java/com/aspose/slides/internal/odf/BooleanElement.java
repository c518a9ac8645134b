package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ODF boolean style part number:boolean, which shows the value as true or false. It has no
 * attributes and no children, so it is read by skipping its content and written back as an empty
 * element.
 */
public class BooleanElement extends EmptyMarkElement
{
	public BooleanElement(XmlReader reader)
	{
		super(reader);
	}
}
