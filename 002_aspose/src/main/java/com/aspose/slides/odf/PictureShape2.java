package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The pic element, a picture shape. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class PictureShape2 extends PreservedElement
{
	public PictureShape2()
	{
	}

	public PictureShape2(XmlReader reader)
	{
		super(reader);
	}
}
