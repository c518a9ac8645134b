package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A cut-off of a tracked movement in a spreadsheet (table:movement-cut-off): the position, or the
 * start and end positions, it was cut at. The attribute values are kept as read; a null one is
 * left out.
 */
public class MovementCutOff extends ElementReader
{
	private String position;
	private String startPosition;
	private String endPosition;

	private static final NameIndex attributeNames = new NameIndex("table:position", "table:start-position",
			"table:end-position");

	public MovementCutOff(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: position = value; return true;
					case 1: startPosition = value; return true;
					case 2: endPosition = value; return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public MovementCutOff()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (position != null)
			writer.writeUriAttribute("table:position", position);
		if (startPosition != null)
			writer.writeUriAttribute("table:start-position", startPosition);
		if (endPosition != null)
			writer.writeUriAttribute("table:end-position", endPosition);
		writer.writeEndElement();
	}
}
