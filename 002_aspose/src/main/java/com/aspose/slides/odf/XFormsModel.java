package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The model element, an XForms model. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class XFormsModel extends PreservedElement
{
	public XFormsModel()
	{
	}

	public XFormsModel(XmlReader reader)
	{
		super(reader);
	}
}
