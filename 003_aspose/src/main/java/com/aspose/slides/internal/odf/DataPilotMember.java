/*
 * Reads and writes a data pilot member with three attributes and no children. Both boolean
 * attributes use -1 for unset, so writeTo emits only those that were present, while table:name is
 * always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotMember extends ElementReader
{
/**
 The name of the data item.
*/
	private String name;

/**
 The visibility of the data item.
*/
	private byte display;

	/**
	 * Same three-state encoding as display: -1 unset, 1 true, other values false.
	 */
	private byte showDetails;

	/**
	 * Positions give the switch cases: 0 name, 1 display, 2 show-details.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("table:name", "table:display", "table:show-details");

	public DataPilotMember()
	{
		initDefaults();
	}

	public DataPilotMember(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						DataPilotMember.this.name = value;
						return true;
					case 1:
						display = parseBoolean(value);
						return true;
					case 2:
						showDetails = parseBoolean(value);
						return true;
				}

				return false;
			}
		});
		// Child elements are skipped, so any content under a member is not kept and writeTo
		// produces an element without children.
		skipChildren(reader);
	}

	private void initDefaults()
	{
		display = -1;
		showDetails = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("table:name", this.name);
		if (display != -1)
			writer.writeUriAttribute("table:display", display == 1 ? "true" : "false");
		if (showDetails != -1)
			writer.writeUriAttribute("table:show-details", showDetails == 1 ? "true" : "false");
		writer.writeEndElement();
	}
}
