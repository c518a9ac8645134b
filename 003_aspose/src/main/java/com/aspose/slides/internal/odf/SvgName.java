/*
 * Holds the single svg:name attribute of an element. Children are skipped on read, and writeTo
 * leaves out a null name, so a default-constructed instance writes an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SvgName extends ElementReader
{
	private String name;

	private static final NameIndex attributes = new NameIndex
	(
		"svg:name"
	);

	public SvgName(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			// The parameters are named attrName and elementName rather than name, so they do not
			// hide the field and name = value stores into it.
			@Override
			public boolean handle(String attrName, String value)
			{
				switch (attributes.indexOf(attrName))
				{
					case 0:
						name = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public SvgName()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		{
			if (name != null)
				writer.writeUriAttribute("svg:name", name);
		}

		writer.writeEndElement();
	}
}
