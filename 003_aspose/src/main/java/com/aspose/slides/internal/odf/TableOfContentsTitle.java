/*
 * Reads the text:name attribute of a table-of-contents title element, discards any child content,
 * and writes back an element carrying only that name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContentsTitle extends ElementReader
{
	private String name;

	/**
	Initializes a new instance of the TableOfContentsTitle class.
	@param reader The xml reader.
	*/
	public TableOfContentsTitle(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				TableOfContentsTitle.this.name = value;
				return true;
			}
			return false;
		}
			});
		// Any child content is discarded, so only the name survives a read and write.
		skipChildren(reader);
	}

	/**
	Initializes a new instance of the TableOfContentsTitle class.
	*/
	public TableOfContentsTitle()
	{
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// The name is written even when the attribute was absent from the input.
		writer.writeUriAttribute("text:name", this.name);
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:name");
}
