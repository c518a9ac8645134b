/*
 * Reads the xlink:href attribute of an element, passes over any children, and writes the element
 * back with that single attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HrefControl extends ElementReader
{
	public HrefControl(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{ 
					case 0: href = attrValue; return true;
					default: return false;
				}
			}
		});
		// Child content is passed over, so writeTo produces an element with no children.
		skipChildren(reader);
	}

	public HrefControl()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// href stays null if the attribute was absent; it is written regardless.
		writer.writeUriAttribute("xlink:href", this.href);
		writer.writeEndElement();
	}

	private String href;
	private static final NameIndex attributeNames = new NameIndex("xlink:href");
}
