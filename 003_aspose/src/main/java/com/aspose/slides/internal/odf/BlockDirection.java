/*
 * Holds a block-direction element with a through-block flag and a flow direction code. The reader
 * constructor sets defaults, overwrites them from recognised attributes and skips any children.
 * writeTo emits only the attributes that differ from those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class BlockDirection extends ElementReader
{
	public BlockDirection(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be in place before the attributes are read, because an attribute missing
		// from the input leaves its field untouched.
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: thruBlk = NumberParser.parseBoolean(value); return true;
					case 1: direction = FlowDirections.indexOfName(value); return true;
					// Returning false tells readAttributes that this attribute was not handled
					// here.
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public BlockDirection()
	{
		init();
	}


	private boolean thruBlk;
	private int direction;

	private void init()
	{
		thruBlk = false;
		direction = defaultDirection;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (thruBlk)
			writer.writeUriAttribute("thruBlk", thruBlk ? "1" : "0");
		if (direction != defaultDirection)
			writer.writeUriAttribute("dir", FlowDirections.nameOf(direction));
		writer.writeEndElement();
	}


	public static final int defaultDirection = FlowDirections.indexOfName("l");

	public final boolean getThruBlk()
	{
		return thruBlk;
	}

	public final void setThruBlk(boolean value)
	{
		thruBlk = value;
	}

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	private static final NameIndex attributeNames = new NameIndex
			(
			new String[]
					{
					"thruBlk",
					"dir",
					});
}
