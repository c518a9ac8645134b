/*
 * Holds one flow direction code read from a "dir" attribute; children are skipped, and writeTo
 * writes the direction back by name on every call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class Direction extends ElementReader
{
	public Direction(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		init();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: direction = FlowDirections.indexOfName(value); return true;
					default: return false;
				}
			}
		});

		skipChildren(reader);
	}

	public Direction()
	{
		init();
	}


	private int direction;

	private void init()
	{
		// Raw code 1 is the default when no "dir" attribute is read; unlike the other direction
		// holders here, it is not looked up by name.
		direction = 1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// There is no default check, so "dir" is always present in the output.
		writer.writeUriAttribute("dir", FlowDirections.nameOf(direction));
		writer.writeEndElement();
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
					"dir",
					});
}
