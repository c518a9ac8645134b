/*
 * Holds a content-direction element with a direction code and two flags, content and inverted. The
 * reader constructor starts from defaults, overwrites them from "dir", "isContent" and
 * "isInverted", and skips children. writeTo writes only the attributes that differ from those
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class ContentDirection extends ElementReader
{
	public ContentDirection(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults come first, because attributes absent from the input leave their fields as init
		// set them.
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: direction = ContentDirections.indexOfName(value); return true;
					case 1: content = NumberParser.parseBoolean(value); return true;
					case 2: inverted = NumberParser.parseBoolean(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public ContentDirection()
	{
		init();
	}


	private int direction;
	private boolean content;
	private boolean inverted;

	private void init()
	{
		direction = defaultDirection;
		content = false;
		inverted = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (direction != defaultDirection)
			writer.writeUriAttribute("dir", ContentDirections.nameOf(direction));
		if (content)
			writer.writeUriAttribute("isContent", content ? "1" : "0");
		if (inverted)
			writer.writeUriAttribute("isInverted", inverted ? "1" : "0");
		writer.writeEndElement();
	}


	/**
	 * Direction code for "l", taken from ContentDirections once at class load; a "dir" of "l"
	 * round-trips to no attribute at all.
	 */
	public static final int defaultDirection = ContentDirections.indexOfName("l");

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	public final boolean isContent()
	{
		return content;
	}

	public final void setContent(boolean value)
	{
		content = value;
	}

	public final boolean isInverted()
	{
		return inverted;
	}

	public final void setInverted(boolean value)
	{
		inverted = value;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"dir",
					"isContent",
					"isInverted",
					});
}
