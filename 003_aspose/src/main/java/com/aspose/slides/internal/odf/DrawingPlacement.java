package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:drawing element of a WordprocessingML run: the inline or floating placement (wp:inline,
 * wp:anchor) of a DrawingML object in the text, kept whole (see RawElement) and written back under
 * the name its parent gives.
 */
public class DrawingPlacement extends RawElement
{
	public DrawingPlacement(XmlReader reader)
	{
		super(reader);
	}
}
