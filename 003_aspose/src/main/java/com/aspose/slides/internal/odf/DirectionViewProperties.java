/*
 * Reads and writes an element with a single optional dir attribute, stored as an int kind from
 * DirectionKinds. Child content is skipped. The attribute is written only when the kind differs
 * from DEFAULT_DIRECTION.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DirectionViewProperties extends ElementReader
{
	private int direction;
	/**
	 * Compared against in writeTo to decide whether dir is written at all.
	 */
	public static final int DEFAULT_DIRECTION = DirectionKinds.parseKind("lu");
	private static final NameIndex ATTR_NAMES = new NameIndex("dir");

	public DirectionViewProperties(XmlReader reader)
	{
		// Defaults are set before reading, so an element without dir keeps DEFAULT_DIRECTION.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTR_NAMES.getIndex(name))
				{
					case 0:
						direction = DirectionKinds.parseKind(value);
						return true;
					default:
						return false;
				}
			}
		});
		// Any child content is consumed and dropped.
		skipChildren(reader);
	}

	public DirectionViewProperties()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		direction = DEFAULT_DIRECTION;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// A file that states the default explicitly round-trips without the attribute, which means
		// the same thing.
		if (direction != DEFAULT_DIRECTION)
			writer.writeUriAttribute("dir", DirectionKinds.kindToName(direction));

		writer.endElement();
	}

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}
}
