package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML bullet type a:buChar, whose char attribute holds the bullet text. Reading and
 * writing are those of CharValue; getChar and setChar are the names paragraph formatting uses.
 */
public class BulletChar extends CharValue
{
	public BulletChar(XmlReader reader)
	{
		super(reader);
	}

	public BulletChar()
	{
	}

	public final String getChar()
	{
		return getValue();
	}

	public final void setChar(String value)
	{
		setValue(value);
	}
}
