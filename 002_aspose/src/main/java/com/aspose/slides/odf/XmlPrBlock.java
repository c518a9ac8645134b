package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An xml pr block element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class XmlPrBlock extends PreservedElement
{
	public XmlPrBlock()
	{
	}

	public XmlPrBlock(XmlReader reader)
	{
		super(reader);
	}
}
