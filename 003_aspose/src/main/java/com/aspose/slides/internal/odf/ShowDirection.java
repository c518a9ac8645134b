/*
 * Holds the dir attribute as the int code returned by DirectionConverter, with DEFAULT_DIR being
 * the code for "l". Reading converts the text with DirectionConverter.parse and skips any
 * children. writeTo converts the code back with DirectionConverter.format and omits the attribute
 * when it equals the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowDirection extends ElementReader
{
	public ShowDirection(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						dir = DirectionConverter.parse(value);
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public ShowDirection()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		dir = DEFAULT_DIR;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Omitting the default keeps reading and writing consistent: an element without dir is
		// reset to DEFAULT_DIR by resetDefaults.
		if (dir != DEFAULT_DIR)
			writer.writeUriAttribute("dir", DirectionConverter.format(dir));
		writer.writeEndElement();
	}

	private int dir;

	public final int getDir()
	{
		return dir;
	}

	public final void setDir(int value)
	{
		dir = value;
	}

	/**
	 * Computed once, when the class loads, so the default is whatever code parse assigns to "l".
	 */
	public static final int DEFAULT_DIR = DirectionConverter.parse("l");

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"dir"
	);
}
