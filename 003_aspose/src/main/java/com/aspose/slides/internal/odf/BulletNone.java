package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet type a:buNone, which gives the paragraph no bullet.
 * It has no attributes and no children, so it is read by skipping its content and written back
 * as an empty element.
 */
public class BulletNone extends DrawingMlElement
{
	public BulletNone(XmlReader reader)
	{
		super(reader);
	}

	public BulletNone()
	{
	}
}
