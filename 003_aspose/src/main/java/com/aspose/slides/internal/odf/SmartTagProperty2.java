/*
 * Holds one key/value pair read from the key and val attributes, skipping any children, and writes
 * both back on every call to writeTo. The value field maps to the attribute named "val", not
 * "value".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagProperty2 extends ElementReader
{
	private String key;
	private String value;

	public SmartTagProperty2(XmlReader reader)
	{
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					key = attrValue;
					break;
				case 1:
					value = attrValue;
					break;
				default:
					return false;
				}
				return true;
			}
        });
        skipChildren(reader);
	}

	/**
	 * Leaves key and value null, and this class has no setters to fill them.
	 */
	public SmartTagProperty2()
	{
	}

	private static final NameIndex attributeNames = new NameIndex(
		"key",
		"val");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		writer.writeUriAttribute("key", key);
		writer.writeUriAttribute("val", value);
		
		writer.writeEndElement();
	}	
}
