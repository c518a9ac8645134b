package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A named dash pattern of ODF styles, draw:stroke-dash, under the name style containers use.
 * Reading and writing are those of OdfStrokeDash.
 */
public class StrokeDash extends OdfStrokeDash
{
	public StrokeDash(XmlReader reader)
	{
		super(reader);
	}

	public StrokeDash()
	{
	}
}
