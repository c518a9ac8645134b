/*
 * Represents a named group within a data-pilot grouping: the reader constructor keeps table:name
 * and collects each data-pilot-group-member child as a DataPilotGroupMember, and writeTo writes
 * the name followed by the members in the order they were read. DataPilotFieldGrouping creates one
 * of these for each of its group children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotGroup extends ElementReader
{
/**
 The name of the group.
*/
	private String name;

/**
 The table:data-pilot-group-member elements.
*/
	private List<DataPilotGroupMember> members;

	public DataPilotGroup()
	{
		initDefaults();
	}

	public DataPilotGroup(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only position 0, table:name, is an attribute; any other name returns false.
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						DataPilotGroup.this.name = value;
						return true;
				}

				return false;
			}
		});
		// The handler reads from the outer reader, not from its argument.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Child local names are unprefixed, so only position 1 can match; other children
				// return false.
				switch ((ATTRIBUTES.indexOf(reader.getLocalName())))
				{
					case 1:
					{
						// The member's constructor reads its own table:name and skips its children
						// on the same reader; members are appended in document order.
						DataPilotGroupMember result = new DataPilotGroupMember(reader);
						members.addItem(result);
						return true;
					}

				}

				return false;
			}
		});
	}

	private void initDefaults()
	{
		// The list starts empty, so addItem always has a list to add to, and a group without
		// members writes no children.
		members = new List<DataPilotGroupMember>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// table:name is written even when null.
		writer.writeUriAttribute("table:name", this.name);
		Iterator<DataPilotGroupMember> iterator = members.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotGroupMember member = iterator.next();
				member.writeTo("table", writer, "data-pilot-group-member");
			}
		}
		finally
		{
			// The iterator is disposed when it implements IDisposable, even if writing a member
			// throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("table:name", "data-pilot-group-member");
}
