package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The default style of a family in ODF styles, style:default-style: a family and its property
 * elements, as Style reads and writes them.
 */
public class DefaultStyle extends Style
{
	public DefaultStyle(XmlReader reader)
	{
		super(reader);
	}

	public DefaultStyle()
	{
	}
}
