/*
 * Collects the data-pilot-member children of a members element. The reader constructor reads no
 * attributes and appends a DataPilotMember for each matching child. writeTo writes them back in
 * that order inside the element. DataPilotFieldSettings creates this object from its
 * data-pilot-members child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotMembers extends ElementReader
{
/**
 The table:data-pilot-member elements.
*/
	private List<DataPilotMember> members;

	public DataPilotMembers()
	{
		initDefaults();
	}

	public DataPilotMembers(XmlReader reader)
	{
		initDefaults();
		// The handler reads from the outer reader, not from its argument.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// The NameIndex has a single entry, so only index 0 is handled; every other child
				// returns false.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Members are appended in document order, and writeTo keeps that order.
						DataPilotMember member = new DataPilotMember(reader);
						members.addItem(member);
						return true;
					}

				}

				return false;
			}
		});
	}

	private void initDefaults()
	{
		// The list starts empty, so an element without members is written as an empty container.
		members = new List<DataPilotMember>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		Iterator<DataPilotMember> iterator = members.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotMember member = iterator.next();
				member.writeTo("table", writer, "data-pilot-member");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and this runs even if
			// a member write throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("data-pilot-member");
}
