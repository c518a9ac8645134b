/*
 * Holds a bounce element with a direction code and a has-bounce flag. Defaults are set first,
 * recognised attributes overwrite them, and children are skipped. writeTo omits every attribute
 * that is still at its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class BounceDirection extends ElementReader
{
	public BounceDirection(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: direction = BounceDirections.parse(value); return true;
					case 1: hasBounce = NumberParser.parseBoolean(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public BounceDirection()
	{
		init();
	}


	private int direction;
	private boolean hasBounce;

	private void init()
	{
		// The default direction is the code BounceDirections.parse gives for "in", so a "dir"
		// attribute of "in" writes nothing back.
		direction = defaultDirection;
		hasBounce = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (direction != defaultDirection)
			writer.writeUriAttribute("dir", BounceDirections.format(direction));
		if (hasBounce)
			writer.writeUriAttribute("hasBounce", hasBounce ? "1" : "0");
		writer.writeEndElement();
	}


	/**
	 * Computed once at class load and compared by value in writeTo.
	 */
	public static final int defaultDirection = BounceDirections.parse("in");

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	public final boolean isHasBounce()
	{
		return hasBounce;
	}

	public final void setHasBounce(boolean value)
	{
		hasBounce = value;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"dir",
					"hasBounce",
					});
}
