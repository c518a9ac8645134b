package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A named transparency gradient of ODF styles, draw:opacity, under the name style containers use.
 * Reading and writing are those of ConnectorShape (name, style, centre, start and end opacity,
 * angle and border).
 */
public class Opacity extends ConnectorShape
{
	public Opacity(XmlReader reader)
	{
		super(reader);
	}

	public Opacity()
	{
	}
}
