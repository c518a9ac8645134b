/*
 * Holds an ordered list of form property entries. The reader constructor turns each "property"
 * child into a FormProperty2 and each "list-property" child into a FormProperty, storing each with
 * its element name. writeTo walks the list in read order and writes each entry under the "form"
 * prefix, using the stored name as the local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FormPropertyList extends ElementReader
{
	private List<NamedElement> entries;

	public FormPropertyList()
	{
		resetDefaults();
	}

	public FormPropertyList(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();
		final com.aspose.slides.ms.System.Xml.XmlReader reader1 = reader;
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader)

			{
				switch (attributeNames.indexOf(reader1.getName()))
				{
					case 0:
						FormProperty2 property = new FormProperty2(reader1);
						// The name stored here selects both the cast and the element name in
						// writeTo.
						entries.addItem(new NamedElement("property", property));
						break;
					case 1:
						FormProperty listProperty = new FormProperty(reader1);
						entries.addItem(new NamedElement("list-property", listProperty));
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	private void resetDefaults()
	{
		// A fresh empty list, so an instance built without a reader writes an empty element.
		entries = new List<NamedElement>();
	}

	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String localName)

	{
		writer.writeAttribute(prefix, localName, null);
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement entry = (NamedElement)iterator.next();
				// An entry whose name has no case is passed over without output.
				switch (attributeNames.indexOf(entry.getName()))
				{
					case 0:
						FormProperty2 property = (FormProperty2)entry.getValue();
						property.writeTo("form", writer, entry.getName());
						break;
					case 1:
						FormProperty listProperty = (FormProperty)entry.getValue();
						listProperty.writeTo("form", writer, entry.getName());
						break;
				}
			}
		}
		finally
		{
			// Release the iterator if it holds resources
			if (com.aspose.slides.internal.conversion.TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("property", "list-property");
}
