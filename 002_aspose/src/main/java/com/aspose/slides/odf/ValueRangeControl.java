package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The value-range element, a value range control. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class ValueRangeControl extends PreservedElement
{
	public ValueRangeControl()
	{
	}

	public ValueRangeControl(XmlReader reader)
	{
		super(reader);
	}
}
