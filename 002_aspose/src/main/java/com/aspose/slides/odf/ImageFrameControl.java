package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:image-frame element of a form, an image frame control. Its attributes and children are carried
 * through unchanged (see PreservedElement).
 */
public class ImageFrameControl extends PreservedElement
{
	public ImageFrameControl()
	{
	}

	public ImageFrameControl(XmlReader reader)
	{
		super(reader);
	}
}
