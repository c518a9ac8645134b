/*
 * Holds the table:name of one group member: the reader constructor stores that attribute and skips
 * every child, and writeTo writes only the name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotGroupMember extends ElementReader
{
/**
 The name of the group member.
*/
	private String name;

	/**
	 * name stays null here, and writeTo passes that null to writeUriAttribute unchanged.
	 */
	public DataPilotGroupMember()
	{
	}

	public DataPilotGroupMember(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						DataPilotGroupMember.this.name = value;
						return true;
				}

				// Any other attribute is reported as unhandled by returning false.
				return false;
			}
		});
		// Children are skipped, so only the name survives a round trip.
		skipChildren(reader);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("table:name", this.name);
		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("table:name");
}
