package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-variable-get element, a page variable get. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PageVariableGetElement extends PreservedElement
{
	public PageVariableGetElement()
	{
	}

	public PageVariableGetElement(XmlReader reader)
	{
		super(reader);
	}
}
