/*
 * Reads and writes a sort key element: the constructor maps the key attribute to a bibliography
 * field index and reads the sort direction, discarding any children, and writeTo emits them back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class SortKey2 extends ElementReader
{
	public SortKey2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{

						key = BibliographyFields.fieldIndex(value);
						return true;
					}

					case 1:
					{

						sortAscending = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					}
				}
				return false;
			}
		});

		skipChildren(reader);
	}

	public SortKey2()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		key = 0;
		// Ascending is the default, so writeTo only emits text:sort-ascending when it is false,
		// and the written value is therefore always "false".
		sortAscending = true;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// The key is written unconditionally; a key never read keeps index 0 from resetDefaults.
		writer.writeUriAttribute("text:key", BibliographyFields.fieldName(key));

		if (!sortAscending)
		{
			writer.writeUriAttribute("text:sort-ascending", sortAscending ? "true" : "false");
		}

		writer.writeEndElement();
	}

	private int key;
	private boolean sortAscending;

	private static final NameIndex attributeNames = new NameIndex("text:key", "text:sort-ascending");
}
