/*
 * Holds the svg:string attribute of an element as text. Child content is skipped on read, and
 * writeTo writes that attribute only when it was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SvgText extends ElementReader
{
	private String text;

	private static final NameIndex attributes = new NameIndex
	(
		"svg:string"
	);

	public SvgText(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributes.indexOf(name))
				{
					case 0:
						text = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public SvgText()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			// A default-constructed SvgText has null text, so it writes an element with no
			// attributes.
			if (text != null)
				writer.writeUriAttribute("svg:string", text);
		}

		writer.writeEndElement();
	}
}
