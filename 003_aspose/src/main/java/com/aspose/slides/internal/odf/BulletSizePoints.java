package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet size a:buSzPts: the bullet height in points (NaN when unset). Its val is in
 * hundredths of a point like that of a:spcPts, so reading and writing are those of SpacingPoints.
 */
public class BulletSizePoints extends SpacingPoints
{
	public BulletSizePoints(XmlReader reader)
	{
		super(reader);
	}

	public BulletSizePoints()
	{
	}
}
