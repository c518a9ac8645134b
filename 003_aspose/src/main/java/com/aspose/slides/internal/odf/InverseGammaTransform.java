package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML color modifier a:invGamma, which applies the inverse sRGB gamma shift to a color.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class InverseGammaTransform extends DrawingMlElement
{
	public InverseGammaTransform(XmlReader reader)
	{
		super(reader);
	}

	public InverseGammaTransform()
	{
	}
}
