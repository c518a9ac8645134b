/*
 * Carries the single text:id attribute of an index entry bookmark: the reader constructor reads
 * it, skips any child content, and writeTo writes it back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexEntryBookmark extends ElementReader
{
	private String id;

	public IndexEntryBookmark(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attribute, String value)
			{
				switch (attributeNames.indexOf(attribute))
				{
					case 0:
						{
							id = value;
							return true;
						}
					default:
						{
							return false;
						}
				}
			}
		});

		skipChildren(reader);
	}

	public IndexEntryBookmark()
	{
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// id gets no default, so it stays null when the element had no text:id, and it is still
		// passed to the writer.
		writer.writeUriAttribute("text:id", id);
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:id");
}
