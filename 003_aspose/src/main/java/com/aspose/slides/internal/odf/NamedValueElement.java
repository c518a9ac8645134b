/*
 * Holds one element's draw:name and draw:value attributes. The reading constructor fills them
 * through readAttributes, where the handler returns false for any other attribute name, and then
 * skips any child content. writeTo emits the element again with the stored attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedValueElement extends ElementReader
{
	private String name;
	private String value;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("draw:name", "draw:value");

	public NamedValueElement(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						NamedValueElement.this.name = value;
						return true;
					case 1:
						NamedValueElement.this.value = value;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public NamedValueElement()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("draw:name", this.name);
		// Unlike draw:name, draw:value is left out when it was never read or set.
		if (value != null)
		{
			writer.writeUriAttribute("draw:value", value);
		}
		writer.writeEndElement();
	}
}
