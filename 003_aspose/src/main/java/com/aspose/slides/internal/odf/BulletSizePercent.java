package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet size a:buSzPct: the bullet height as a percentage of the first run's text,
 * held in percent (NaN when unset). Its val has the same forms as a:spcPct ("150%" or 150000), so
 * reading and writing are those of SpacingPercent.
 */
public class BulletSizePercent extends SpacingPercent
{
	public BulletSizePercent(XmlReader reader)
	{
		super(reader);
	}

	public BulletSizePercent()
	{
	}
}
