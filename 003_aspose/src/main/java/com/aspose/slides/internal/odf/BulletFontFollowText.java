package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet font a:buFontTx, which makes the bullet use the font of the first run.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class BulletFontFollowText extends DrawingMlElement
{
	public BulletFontFollowText(XmlReader reader)
	{
		super(reader);
	}

	public BulletFontFollowText()
	{
	}
}
