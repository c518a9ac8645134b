package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A cut-off of a tracked insertion in a spreadsheet (table:insertion-cut-off): the id of the
 * insertion and the position it was cut at. The attribute values are kept as read; a null one is
 * left out.
 */
public class InsertionCutOff extends ElementReader
{
	private String id;
	private String position;

	private static final NameIndex attributeNames = new NameIndex("table:id", "table:position");

	public InsertionCutOff(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: id = value; return true;
					case 1: position = value; return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public InsertionCutOff()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (id != null)
			writer.writeUriAttribute("table:id", id);
		if (position != null)
			writer.writeUriAttribute("table:position", position);
		writer.writeEndElement();
	}
}
