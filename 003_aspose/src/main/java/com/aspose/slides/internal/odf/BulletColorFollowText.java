package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet colour a:buClrTx, which makes the bullet take the colour of the first run.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class BulletColorFollowText extends DrawingMlElement
{
	public BulletColorFollowText(XmlReader reader)
	{
		super(reader);
	}

	public BulletColorFollowText()
	{
	}
}
