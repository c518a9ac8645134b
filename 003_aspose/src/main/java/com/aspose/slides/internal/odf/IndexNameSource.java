package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds just the name attribute of an index name source; any content is consumed and discarded.
 */
public class IndexNameSource extends ElementReader
{
	private String name;

	/**
	Initializes a new instance of the IndexNameSource class.
	@param reader The xml reader.
	*/
	public IndexNameSource(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				IndexNameSource.this.name = value;
				return true;
			}
			return false;
		}
			});
		// Consumes the rest of the element so the parent's reader resumes after it.
		skipChildren(reader);
	}

	/**
	Initializes a new instance of the IndexNameSource class.
	*/
	public IndexNameSource()
	{
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// Written even when null, as with the default-constructed instance.
		writer.writeUriAttribute("text:name", this.name);
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:name");
}
