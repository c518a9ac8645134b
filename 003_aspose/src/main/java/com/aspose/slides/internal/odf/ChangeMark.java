package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the change id of a change mark; any content is consumed and discarded.
 */
public class ChangeMark extends ElementReader
{
	private String changeId;

	/**
	Initializes a new instance of the ChangeMark class.
	@param reader The xml reader.
	*/
	public ChangeMark(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				ChangeMark.this.changeId = value;
				return true;
			}
			return false;
		}
			});
		// Consumes the rest of the element so the parent's reader resumes after it.
		skipChildren(reader);
	}

	/**
	Initializes a new instance of the ChangeMark class.
	*/
	public ChangeMark()
	{
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// Written even when null, as with the default-constructed instance.
		writer.writeUriAttribute("text:change-id", this.changeId);
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:change-id");
}
