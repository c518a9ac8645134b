/*
 * Keeps the "r" attribute of a relation reference, skipping any children on read, and writes it
 * back as the element's only attribute. There are no accessors, so an instance made with the
 * no-argument constructor keeps r null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationRef extends ElementReader
{
	private String r;

	public RelationRef(XmlReader reader)
	{
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					r = attrValue;
					break;
				default:
					return false;
				}
				return true;
			}
        });
        // Children are consumed and dropped, so they do not appear on write.
        skipChildren(reader);
	}

	public RelationRef()
	{
	}

	private static final NameIndex attributeNames = new NameIndex(
		"r");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		writer.writeUriAttribute("r", r);
		
		writer.writeEndElement();
	}	
}
