package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A pivot location element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class PivotLocation extends PreservedElement
{
	public PivotLocation()
	{
	}

	public PivotLocation(XmlReader reader)
	{
		super(reader);
	}
}
