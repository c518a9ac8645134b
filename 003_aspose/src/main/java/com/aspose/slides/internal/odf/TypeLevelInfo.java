/*
 * Holds a type byte, converted through LevelTypeEnum, and a long level, read from the "type" and
 * "lvl" attributes. Both start at 0. type is always written, while lvl is written only when it is
 * non-zero, so the default level is left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TypeLevelInfo extends ElementReader
{
	private byte type;
	private long level;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		writer.writeUriAttribute("type", LevelTypeEnum.format(type));
		// 0xFFFFFFFF is the int -1, which widens to a long with all bits set, so the cast keeps
		// the low 32 bits of level. A level of 3 writes "3", and a level of 0 writes nothing.
		if (((int)(level & 0xFFFFFFFF)) != 0)
			writer.writeUriAttribute("lvl", NumberParser.longToString(level));

		writer.endElement();
	}

	public TypeLevelInfo()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		type = (byte)0;
		level = 0;
}

	public TypeLevelInfo(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "type"
						type = LevelTypeEnum.parse(value);
						return true;

					case 1: // "lvl"
						level = parseLong(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public final byte getType()
	{
		return type;
	}
	public final void setType(byte value)
	{
		this.type = value;
	}

	public final long getLevel()
	{
		return level;
	}
	public final void setLevel(long value)
	{
		this.level = value;
	}

	private static final NameIndex attributeNames = new NameIndex(		"type",		"lvl"	);
}
