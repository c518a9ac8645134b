package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A scale axis element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class ScaleAxis extends PreservedElement
{
	public ScaleAxis()
	{
	}

	public ScaleAxis(XmlReader reader)
	{
		super(reader);
	}
}
