package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A named line end marker of ODF styles, draw:marker, under the name style containers use.
 * Reading and writing are those of Symbol (name, display name, view box and path data).
 */
public class Marker extends Symbol
{
	public Marker(XmlReader reader)
	{
		super(reader);
	}

	public Marker()
	{
	}
}
