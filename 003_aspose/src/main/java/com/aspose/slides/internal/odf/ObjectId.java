/*
 * Carries a single id attribute. Children are skipped on read, getId and setId expose the value,
 * and writeTo writes the element with id only when id is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectId extends ElementReader
{
	private String id;

	public ObjectId(XmlReader reader)
	{
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					id = attrValue;
					break;
				default:
					return false;
				}
				return true;
			}
        });
        // Child content is consumed and not kept, so it does not appear when the element is
        // written again.
        skipChildren(reader);
	}

	/**
	 * Leaves id null, so writeTo writes a bare element until setId is called.
	 */
	public ObjectId()
	{
	}
	
	private static final NameIndex attributeNames = new NameIndex(
		"id");

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		if (id != null)
			writer.writeUriAttribute("id", id);
		
		writer.writeEndElement();
	}	

	public final String getId()
	{
		return id;
	}

	public final void setId(String value)
	{
        id = value;
	}
}
