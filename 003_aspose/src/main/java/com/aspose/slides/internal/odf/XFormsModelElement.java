package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An XForms model of ODF forms, xforms:model. Its content belongs to the XForms vocabulary, which
 * this model does not map, so it is kept whole as raw XML and written back verbatim, as AnyElement
 * does.
 */
public class XFormsModelElement extends AnyElement
{
	public XFormsModelElement(XmlReader reader)
	{
		super(reader);
	}
}
