package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The bullet level of an ODF list style, text:list-level-style-bullet, under the name list styles
 * use. Reading and writing are those of ListLevel (level, style name, bullet character, prefix,
 * suffix, relative size, and the list-level and text properties).
 */
public class ListLevelStyleBullet extends ListLevel
{
	public ListLevelStyleBullet(XmlReader reader)
	{
		super(reader);
	}

	public ListLevelStyleBullet()
	{
	}
}
