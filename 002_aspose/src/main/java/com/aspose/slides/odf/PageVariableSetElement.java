package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-variable-set element, a page variable set. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PageVariableSetElement extends PreservedElement
{
	public PageVariableSetElement()
	{
	}

	public PageVariableSetElement(XmlReader reader)
	{
		super(reader);
	}
}
