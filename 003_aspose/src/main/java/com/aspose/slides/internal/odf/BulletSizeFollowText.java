package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet size a:buSzTx, which makes the bullet as large as the first run's text.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class BulletSizeFollowText extends DrawingMlElement
{
	public BulletSizeFollowText(XmlReader reader)
	{
		super(reader);
	}

	public BulletSizeFollowText()
	{
	}
}
