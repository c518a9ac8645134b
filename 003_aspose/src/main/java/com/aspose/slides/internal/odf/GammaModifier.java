package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML color modifier a:gamma, which applies the sRGB gamma shift to a color.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class GammaModifier extends DrawingMlElement
{
	public GammaModifier(XmlReader reader)
	{
		super(reader);
	}

	public GammaModifier()
	{
	}
}
