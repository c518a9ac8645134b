package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A named fill image of ODF styles, draw:fill-image, under the name style containers use. Reading
 * and writing are those of ImageObject (name, display name, size and link).
 */
public class FillImage extends ImageObject
{
	public FillImage(XmlReader reader)
	{
		super(reader);
	}

	public FillImage()
	{
	}
}
