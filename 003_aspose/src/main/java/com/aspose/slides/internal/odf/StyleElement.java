package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ODF style:style element inside a master page (style:master-page), read and written as
 * OdfStyle does.
 */
public class StyleElement extends OdfStyle
{
	public StyleElement(XmlReader reader)
	{
		super(reader);
	}
}
