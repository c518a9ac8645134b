package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The number element, a number control. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class NumberControl extends PreservedElement
{
	public NumberControl()
	{
	}

	public NumberControl(XmlReader reader)
	{
		super(reader);
	}
}
