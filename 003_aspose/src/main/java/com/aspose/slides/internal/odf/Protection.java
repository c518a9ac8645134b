/*
 * Reads the locked and hidden flags of a protection element into tri-state bytes and writes back
 * only the flags that were present. A value of -1 means absent; on write, 1 becomes "1" and any
 * other set value becomes "0". Children are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Protection extends ElementReader
{
	private byte locked;
	private byte hidden; 
	
	public Protection(XmlReader reader)
	{
		initFields();
		
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					locked = parseBoolean(attrValue);
					break;
				case 1:
					hidden = parseBoolean(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
        skipChildren(reader);
	}

	public Protection()
	{
		initFields();
	}
	
	private void initFields()
	{
		// Both flags start as absent, so an element read with no attributes is written back with
		// none.
		locked = -1;
		hidden = -1;
	}

	private static final NameIndex attributeNames = new NameIndex(
		"locked",
		"hidden");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		if (locked != -1)
			writer.writeUriAttribute("locked", (locked == 1) ? "1" : "0");
		if (hidden != -1)
			writer.writeUriAttribute("hidden", (hidden == 1) ? "1" : "0");
		
		writer.writeEndElement();
	}
}
